/*
 * Acts as a gj0 that ignores the event it receives and reports a mapped result to the listener.
 */
package f2;

import com.google.android.gms.ads.internal.client.zze;

public final class td0 implements gj0 {
    public final cg1 d;
    public final tj1 f;
    public final rj1 e;
    public final xf1 c;

    public td0(cg1 request, tj1 listener, rj1 mapper) {
        this.d = request;
        this.f = listener;
        this.e = mapper;
        // c is cast from request.b.e once, here in the constructor, so c() reuses it on every
        // call.
        this.c = (xf1) request.b.e;
    }

    @Override
    public final void c(zze event) {
        // The mapper gets the request, null and c.a, and the listener receives what it returns.
        this.f.b(this.e.a(this.d, null, this.c.a));
    }
}
