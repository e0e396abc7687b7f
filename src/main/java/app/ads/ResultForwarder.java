/*
 * Listener that copies each event's value into the SettableResult it wraps.
 */
package app.ads;

public final class ResultForwarder implements AdEventListener {
    public final SettableResult result;

    public ResultForwarder(SettableResult result) {
        this.result = result;
    }

    @Override
    public final void onEvent(AdEvent event) {
        this.result.set(event.value);
    }
}
