/*
 * Abstract EventSink that owns an EventBuffer, leaving recording of a timed event by origin id and
 * timestamp to subclasses.
 */
package app.ads;

import androidx.annotation.VisibleForTesting;

public abstract class TimedEventSink implements EventSink {
    public final EventBuffer sink = new EventBuffer();

    @VisibleForTesting(otherwise = 4)
    public abstract void recordDuration(int originId, long timestamp);
}
