/*
 * Event callback that hands its stored payload and index to whatever EventReceiver is passed to
 * zza.
 */
package app.ads;

public final class PairConsumer implements ListenerEvent {
    public final EventPayload payload;
    public final int index;

    public PairConsumer(EventPayload payload, int index) {
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final void zza(Object obj) {
        EventReceiver receiver = (EventReceiver) obj;
        int defaultIndex = EventDispatcher.DEFAULT_INDEX;
        receiver.deliver(payload, index);
    }
}
