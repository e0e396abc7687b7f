/*
 * Checked exception that records the TrackFormat involved in a failed request. It is built from
 * either a CodecQueryException cause or a message string.
 */
package app.ads;

public final class RequestException extends Exception {
    public final TrackFormat request;

    public RequestException(CodecQueryException cause, TrackFormat request) {
        super(cause);
        this.request = request;
    }

    public RequestException(String message, TrackFormat request) {
        super(message);
        this.request = request;
    }
}
