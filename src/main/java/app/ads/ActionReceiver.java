/*
 * Broadcast receiver that passes every broadcast it gets to its owning BroadcastMonitor through
 * handleBroadcast, without reading the context or the intent.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ActionReceiver extends BroadcastReceiver {
    public final BroadcastMonitor owner;

    public ActionReceiver(BroadcastMonitor owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        owner.handleBroadcast();
    }
}
