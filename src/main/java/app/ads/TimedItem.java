/*
 * Pairs a FormatInfo with an int index; both fields are final.
 */
package app.ads;

public final class TimedItem {
    public final FormatInfo format;
    public final int index;

    public TimedItem(FormatInfo format, int index) {
        this.format = format;
        this.index = index;
    }
}
