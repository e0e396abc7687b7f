/*
 * Runs one of four actions on its target, picked by the type code: flag initialization from a
 * collector's context, pausing a media view, hiding an overlay's media view, or passing a pending
 * call's argument to its owner's handler.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.internal.util.zzs;

public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object target;

    public TaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                Flags.initialize(((SignalCollector) this.target).context);
                return;
            case 1:
                MediaView mediaView = ((MediaController) this.target).mediaView;
                if (mediaView != null) {
                    MediaViewImpl mediaViewImpl = (MediaViewImpl) mediaView;
                    // Pausing dispatches the pause event, stops the timer and then marks the view
                    // inactive; a missing view makes this a no-op.
                    mediaViewImpl.dispatchEvent("pause");
                    mediaViewImpl.stopTimer();
                    mediaViewImpl.active = false;
                    return;
                }
                return;
            case 2:
                MediaView overlayView = ((MediaOverlay) this.target).mediaView;
                if (overlayView != null) {
                    MediaViewImpl overlayViewImpl = (MediaViewImpl) overlayView;
                    // INVISIBLE hides the view but keeps its layout space; the follow-up media
                    // task is posted rather than run inline.
                    overlayViewImpl.view.setVisibility(View.INVISIBLE);
                    zzs.zza.post(new MediaTask(overlayViewImpl, 2));
                    return;
                }
                return;
            default:
                // Any type other than 0 to 2 assumes a pending call target and hands its argument
                // on with false.
                PendingCall pendingCall = (PendingCall) this.target;
                pendingCall.owner.target.handle(pendingCall.argument, false);
                return;
        }
    }
}
