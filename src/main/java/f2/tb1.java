/*
 * Gives a jb1 whose zza returns 39 and whose zzb hands a c81 task, built with this instance, to
 * the executor and returns the cv1 it yields.
 */
package f2;

import android.content.Context;

public final class tb1 implements jb1 {

    public final dv1 a;
    public final Context b;

    public tb1(Context context, g50 executor) {
        // The g50 executor is stored under its dv1 type, and zzb calls A on it.
        this.a = executor;
        this.b = context;
    }

    @Override
    public final int zza() {
        return 39;
    }

    @Override
    public final cv1 zzb() {
        return this.a.A(new c81(this, 1));
    }
}
