/*
 * Runnable that delivers one load event to the PlaybackAnalytics listener of the forwarder's
 * owner. It unpacks the window index and period id from the stored pair when it runs.
 */
package app.ads;

import android.util.Pair;

public final class DispatchTask implements Runnable {
    public final EventForwarder forwarder;
    public final Pair indexAndPeriod;
    public final LoadInfo loadInfo;
    public final MediaData mediaData;

    @Override
    public final void run() {
        PlaybackListener listener = forwarder.owner.listener;
        // The pair must hold an Integer first and a PeriodId second; any other contents fail these
        // casts inside run.
        int windowIndex = (Integer) indexAndPeriod.first;
        PeriodId periodId = (PeriodId) indexAndPeriod.second;
        ((PlaybackAnalytics) listener).onLoadEvent(windowIndex, periodId, loadInfo, mediaData);
    }

    public DispatchTask(EventForwarder forwarder, Pair indexAndPeriod, LoadInfo loadInfo, MediaData mediaData) {
        this.forwarder = forwarder;
        this.indexAndPeriod = indexAndPeriod;
        this.loadInfo = loadInfo;
        this.mediaData = mediaData;
    }
}
