/*
 * Defines the contract for a listener that is told when the session changes and can report whether
 * it is active. It also holds an immutable session-id value and a fixed set of reporting-service
 * constants.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

/**
 * Formal way to subscribe for events.
 */
public interface SessionSubscriber {
    final class SessionDetails {
        public final String sessionId;

        public SessionDetails(String sessionId) {
            this.sessionId = sessionId;
        }

        public final String toString() {
            return "SessionDetails(sessionId=" + this.sessionId + ')';
        }

        public final int hashCode() {
            return this.sessionId.hashCode();
        }

        /**
         * Equality looks only at sessionId, so two instances built from the same id are
         * interchangeable as map or set keys.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SessionDetails)) {
                return false;
            }
            return Intrinsics.areEqual(this.sessionId, ((SessionDetails) obj).sessionId);
        }
    }

    enum ReportingService {
        CRASHLYTICS, PERFORMANCE, MATT_SAYS_HI
    }

    void onSessionChanged(SessionDetails sessionDetails);

    boolean isEnabled();
}
