/*
 * Holds a status code and a headers map alongside what sc2 keeps.
 */
package f2;

import androidx.annotation.Nullable;

import java.util.Map;

public final class tc2 extends sc2 {
    public final int e;
    public final Map f;

    public tc2(int statusCode, @Nullable v02 dataSpec, Map headers) {
        // The message comes from a_2.f applied to the "Response code: " prefix and the status
        // code.
        super(android.support.v4.media.a_2.f("Response code: ", statusCode), dataSpec, 2004, 1);
        this.e = statusCode;
        this.f = headers;
    }
}
