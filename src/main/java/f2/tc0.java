/*
 * Acts as an ic2 whose zzb returns a new m90 when a is 0 and a random decimal string for any other
 * value.
 */
package f2;

import com.google.android.gms.ads.internal.client.zzay;

public final class tc0 implements ic2 {
    public final int a;

    public tc0(int a) {
        this.a = a;
    }

    @Override
    public final Object zzb() {
        switch (this.a) {
            case 0:
                return new m90();
        }
        // Masking with 2147483647 clears the sign bit, so the string is in 0..2147483647; for
        // example -5 becomes 2147483643.
        String value = String.valueOf(zzay.zze().nextInt() & 2147483647);
        tf.g(value);
        return value;
    }

}
