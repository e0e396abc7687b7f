/*
 * Acts as an ic2 whose zzb returns lh.APP_OPEN for a 0, lh.AD_LOADER for 1, a new i01 for 2 and a
 * new wh1 for any other value.
 */
package f2;

public final class te0 implements ic2 {
    public final int a;

    public te0(int a) {
        this.a = a;
    }

    @Override
    public final Object zzb() {
        switch (this.a) {
            case 0:
                return lh.APP_OPEN;
            case 1:
                return lh.AD_LOADER;
            case 2:
                return new i01();
        }
        return new wh1();
    }
}
