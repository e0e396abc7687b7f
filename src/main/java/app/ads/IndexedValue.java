/*
 * Immutable pairing of a Payload with an int index; both fields are final and set once.
 */
package app.ads;

public final class IndexedValue {
    public final Payload value;
    public final int index;

    public IndexedValue(Payload value, int index) {
        this.value = value;
        this.index = index;
    }
}
