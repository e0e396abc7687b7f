/*
 * Builds an fe with fixed string inputs, then in a reads a flag and parses the string result of g
 * into a gc.
 */
package f2;

import com.google.android.gms.ads.internal.client.zzba;

import java.lang.reflect.InvocationTargetException;

public final class td extends fe {
    /**
     * Passes the two fixed strings and the constant 3 to fe, together with the caller's config,
     * listener and media id.
     */
    public td(rc analyticsConfig, ba platformListener, int mediaId) {
        super(analyticsConfig, "MaMum1gy44m6JY9Yl3WvxKuatqxbLd+TDTFZCPGq8yp5qgeEGUri2jXkJQRPEPHe", "leMw6wdbg7yTx0Ew+oCz/A25ggsdiYC0Nz8e1tg0+qk=", platformListener, mediaId, 3);
    }

    @Override
    public final void a() throws IllegalAccessException, InvocationTargetException {
        xj key = ik.e2;

        boolean enabled = (Boolean) zzba.zzc().a(key);

        // The flag is passed along with c.a; the string result is then parsed into gc.
        String info = (String) g.invoke(null, c.a, enabled);

        gc parsed = new gc(info);

        // Holding the lock on f keeps both writes together for any code that also synchronizes on
        // the same builder; i() is called before each write.
        synchronized (this.f) {
            c72 builder = this.f;
            long first = parsed.a;
            builder.i();
            ua.z0((ua) builder.d, first);
            c72 sameBuilder = this.f;
            long second = parsed.b;
            sameBuilder.i();
            ua.S((ua) sameBuilder.d, second);
            return;
        }
    }
}
