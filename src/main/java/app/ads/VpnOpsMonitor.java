/*
 * Watches the given app-op names through AppOpsManager.startWatchingActive, handing changes to an
 * ActiveCallback that runs on the supplied executor.
 */
package app.ads;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;

public final class VpnOpsMonitor {
    public static final String[] VPN_OPS = new String[]{"android:establish_vpn_service","android:establish_vpn_manager"};
    public long firstSeen = 0L;
    public long lastSeen = 0L;
    public long activeSince = -1L;
    public boolean watching = false;
    public VpnOpsMonitor(@NonNull final Context ctx, @NonNull final ExecutorService exec, @NonNull final String[] ops) {
        // startWatchingActive with an executor exists only from API level 30, so older devices
        // register nothing and the fields keep their initial values.
        if (Build.VERSION.SDK_INT < 30) {
            return;
        }
        final ActiveCallback listener = new ActiveCallback(this);
        // The callback receives this object before the constructor ends, but field initializers
        // have already run. A NoSuchMethodError or IllegalArgumentException is swallowed, and
        // construction still completes.
        try {
            final AppOpsManager appOpsManager = (AppOpsManager) ctx.getSystemService(Context.APP_OPS_SERVICE);
            appOpsManager.startWatchingActive(ops, exec, listener);
        } catch (NoSuchMethodError | IllegalArgumentException iae) {
        }
    }
}
