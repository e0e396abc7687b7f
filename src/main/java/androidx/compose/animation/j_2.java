/*
 * Logging and Compose group helpers, a string mapping for registration states, and a component
 * factory. The factory builds a VersionCollector from the registry's VersionInfo set and one
 * process-wide GlobalVersions instance.
 */
package androidx.compose.animation;

import android.os.RemoteException;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.applovin.impl.sdk.y_2;
import com.applovin.mediation.MaxAdListener;

import ads.AdsLog;

import components.Factory;
import components.Registry;
import components.TypeKey;

import java.util.Set;

import platform.GlobalVersions;
import platform.VersionCollector;
import platform.VersionInfo;

public final class j_2 implements Factory {
    public static RemoteException c(String message, Throwable th) {
        // Returns the exception rather than throwing it, so the caller writes throw c(...). The
        // exception carries no message; only the log keeps the details.
        AdsLog.logError(message, th);
        return new RemoteException();
    }

    public static String d(StringBuilder sb, String value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static void e(StringBuilder sb, MaxAdListener maxAdListener, y_2 logger, String tag) {
        sb.append(maxAdListener);
        logger.b(tag, sb.toString());
    }

    public static boolean f(Composer composer) {
        // Closes two replaceable groups, one node and two more groups in this order, which must
        // mirror the opening calls made by the caller.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return ComposerKt.isTraceInProgress();
    }

    @Override
    public Object b(Registry registry) {
        Set versions = registry.getSet(TypeKey.of(VersionInfo.class));
        // Lazily creates the shared instance with double-checked locking.
        GlobalVersions instance = GlobalVersions.instance;
        if (instance == null) {
            synchronized (GlobalVersions.class) {
                // Reading the field again under the lock stops a second instance from being
                // created when another thread set it between the first check and taking the lock.
                instance = GlobalVersions.instance;
                if (instance == null) {
                    instance = new GlobalVersions();
                    GlobalVersions.instance = instance;
                }
            }
        }
        return new VersionCollector(versions, instance);
    }

    public static int a(String value, int offset, int multiplier) {
        return (value.hashCode() + offset) * multiplier;
    }

    /**
     * Codes 1 to 5 name registration states; other codes give the string null.
     */
    public static String g(int i) {
        if (i == 1) {
            return "ATTEMPT_MIGRATION";
        }
        if (i == 2) {
            return "NOT_GENERATED";
        }
        if (i == 3) {
            return "UNREGISTERED";
        }
        if (i == 4) {
            return "REGISTERED";
        }
        return i != 5 ? "null" : "REGISTER_ERROR";
    }
}
