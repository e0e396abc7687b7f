/*
 * One adapter class implements many unrelated callback interfaces, and each callback casts the
 * single target field to the type it expects. So an instance only works for the callback that
 * matches the object it was built with. Any other callback throws ClassCastException on its cast.
 * The callbacks log in-app message impressions, handle the result of enqueuing a crash report,
 * fill a deferred dependency, and decide whether cached campaign data is still usable. The rest
 * forward to static helpers or to methods on the target.
 */
package androidx.core.view.inputmethod;

import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;

import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.h.s_2;
import com.applovin.exoplayer2.h.u_2;
import com.applovin.exoplayer2.m.m_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import app.ads.Logger;

import java.io.File;
import java.util.Collection;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import k3.TaskRunnable;

import l1.CriticalWork;

import m1.SyncGuard;

import m5.Response;

import m7.Action;
import m7.Function;
import androidx.core.util.Predicate;

import n5.CampaignsResponse;

import p3.ReportWithSession;
import p3.SessionReportingCoordinator;

import r4.CampaignCacheClient;
import r4.DeferredDependency;
import r4.DeveloperListenerManager;
import r4.DisplayCallbacks;
import r4.MetricsLoggerClient;

import v4.BannerMessage;
import v4.CardMessage;
import v4.ImageOnlyMessage;
import v4.InAppMessage;
import v4.MessageAction;
import v4.ModalMessage;

import w4.Deferred;
import w4.Provider;

public final class a_2 implements InputConnectionCompat.OnCommitContentListener, s_2.a_2, m_2.b_2.a_2,
        SyncGuard.CriticalSection, Continuation, Predicate, Action, Function, Deferred.Handler {
    /**
     * This is set once in the constructor. Its runtime type decides which callback method can be
     * called without a cast failure.
     */
    public final Object target;

    public a_2(Object target) {
        this.target = target;
    }

    /**
     * The impression event is logged only for non-test messages, but the listener loop below runs
     * for every message, including test messages.
     */
    @Override
    public final void run() {
        DisplayCallbacks callbacks = (DisplayCallbacks) this.target;
        MetricsLoggerClient metricsLogger = callbacks.metricsLogger;
        InAppMessage message = callbacks.message;
        if (!message.campaignMetadata.testMessage) {
            metricsLogger.installations.getId().addOnSuccessListener(metricsLogger.executor,
                    new com.applovin.exoplayer2.a.m_2(2, metricsLogger, message));
            // An impression counts as a conversion when the message has no action URL.
            boolean countAsConversion = false;
            conversionCheck:
            {
                MessageAction action;
                // A card checks both of its actions, while the other types check their single
                // action. Any other type keeps the flag false, so the event is logged as a
                // non-conversion.
                switch (message.messageType) {
                    case CARD: {
                        CardMessage card = (CardMessage) message;
                        MessageAction primary = card.primaryAction;
                        String primaryUrl;
                        boolean hasPrimaryUrl = primary != null && (primaryUrl = primary.actionUrl) != null
                                && !primaryUrl.isEmpty();
                        MessageAction secondary = card.secondaryAction;
                        String secondaryUrl;
                        boolean hasSecondaryUrl = secondary != null && (secondaryUrl = secondary.actionUrl) != null
                                && !secondaryUrl.isEmpty();
                        // Example: a card whose primary URL is "" and whose secondary action is
                        // null has no URL, so the flag becomes true.
                        if (!hasPrimaryUrl && !hasSecondaryUrl) {
                            countAsConversion = true;
                        }
                        break conversionCheck;
                    }
                    case MODAL:
                        action = ((ModalMessage) message).action;
                        break;
                    case BANNER:
                        action = ((BannerMessage) message).action;
                        break;
                    case IMAGE_ONLY:
                        action = ((ImageOnlyMessage) message).action;
                        break;
                    default:
                        Log.e("FIAM.Headless", "Unable to determine if impression should be counted as conversion.");
                        break conversionCheck;
                }
                // The flag becomes true here only when an action URL is present. The flip below
                // then turns this into true exactly when there is no URL.
                if (action != null) {
                    String url = action.actionUrl;
                    if (url != null && !url.isEmpty()) {
                        countAsConversion = true;
                    }
                }
                // The card and default branches jump past this line. So only modal, banner and
                // image-only results are inverted.
                countAsConversion ^= true;
            }
            metricsLogger.logEvent(message, "fiam_impression", countAsConversion);
        }
        // Each listener gets its own task on the manager's executor, so listeners run in whatever
        // order and on whatever thread that executor uses.
        DeveloperListenerManager listenerManager = metricsLogger.listenerManager;
        for (DeveloperListenerManager.ImpressionListener listener
                : (Collection<DeveloperListenerManager.ImpressionListener>) listenerManager.impressionListeners.values()) {
            Executor executor = listenerManager.executor;
            executor.execute(new TaskRunnable(1, listener, message));
        }
    }

    /**
     * The returned value is boxed to a Boolean. It is true whenever the task succeeded, even if
     * the report file could not be deleted.
     */
    @Override
    public final Object then(Task task) {
        boolean enqueued;
        if (task.isSuccessful()) {
            ReportWithSession result = (ReportWithSession) task.getResult();
            Logger logger = Logger.DEFAULT;
            logger.logDebug(android.support.v4.media.b_2.b("Crashlytics report successfully enqueued to DataTransport: ")
                    .append(result.getSessionId()).toString());
            File file = result.getReportFile();
            if (file.delete()) {
                logger.logDebug(android.support.v4.media.b_2.b("Deleted report file: ").append(file.getPath()).toString());
            } else {
                logger.logWarning(android.support.v4.media.b_2.b("Crashlytics could not delete report file: ")
                        .append(file.getPath()).toString(), null);
            }
            enqueued = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                    task.getException());
            enqueued = false;
        }
        return enqueued;
    }

    @Override
    public final void handle(Provider provider) {
        // This replaces any earlier instance with whatever the provider returns now.
        DeferredDependency dependency = (DeferredDependency) this.target;
        dependency.instance = provider.get();
    }

    /**
     * The input value is ignored. Every call returns the same target, cast to Response.
     */
    @Override
    public final Object apply(Object value) {
        return (Response) this.target;
    }

    @Override
    public final s_2 createProgressiveMediaExtractor() {
        return u_2.a_2.b((l_2) target);
    }

    /**
     * This runs the target's perform method directly and passes its result through unchanged.
     */
    @Override
    public final Object execute() {
        return ((CriticalWork) target).perform();
    }

    /**
     * This forwards the target view and all three arguments unchanged, and returns the helper's
     * result as the commit outcome.
     */
    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        return InputConnectionCompat.a((View) target, inputContentInfo, flags, opts);
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        m_2.a((m_2) target, display);
    }

    /**
     * The response passes while it is still fresh. A nonzero expiration timestamp wins; only a
     * zero timestamp falls back to the cache file's age.
     */
    @Override
    public final boolean test(Object o) {
        CampaignCacheClient cacheClient = (CampaignCacheClient) this.target;
        CampaignsResponse response = (CampaignsResponse) o;
        long expiration = response.getExpirationTimestamp();
        long now = cacheClient.clock.now();
        File file = new File(cacheClient.application.getApplicationContext().getFilesDir(),
                "fiam_eligible_campaigns_cache_file");
        // When an expiration is set and now is greater than or equal to it, the code skips the
        // else branch and returns false.
        if (expiration != 0L) {
            if (now < expiration) {
                return true;
            }
        } else {
            // A zero expiration with no cache file on disk also passes.
            if (!file.exists()) {
                return true;
            }
            // Without an expiration, the cache file is treated as valid for one day.
            long lastModified = file.lastModified();
            // Example: lastModified 1,000 ms gives a limit of 86,401,000 ms, so now = 86,400,999
            // passes and now = 86,401,000 fails.
            if (now < TimeUnit.DAYS.toMillis(1L) + lastModified) {
                return true;
            }
        }
        return false;
    }
}
