/*
 * Factory that returns the module's view after passing it through Checks.checkNotNull, so a
 * missing view is caught at creation.
 */
package app.ads;

import android.view.View;

public final class ViewSupplier implements InstanceFactory {
    public final ViewModule module;

    @Override
    public final Object zzb() {
        View view = module.view;
        Checks.checkNotNull(view);
        return view;
    }

    public ViewSupplier(ViewModule module) {
        this.module = module;
    }
}
