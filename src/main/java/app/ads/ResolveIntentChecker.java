/*
 * Reports checker type 38, submits its task as an indexed callable on the given dispatcher, and
 * offers a static lookup for the activity that would open a URL.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.annotation.Nullable;

public final class ResolveIntentChecker implements ErrorCodeChecker {
    public final Executor executor;
    public final Context context;

    public ResolveIntentChecker(Context context, Dispatcher dispatcher) {
        this.executor = dispatcher;
        this.context = context;
    }

    @Nullable
    public static ResolveInfo resolveViewIntent(PackageManager packageManager, String url) {
        // Only activities that accept the default category count, and null comes back when none
        // matches the view intent.
        return packageManager.resolveActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)), PackageManager.MATCH_DEFAULT_ONLY);
    }

    @Override
    public final int getType() {
        return 38;
    }

    @Override
    public final ListenableResult submitTask() {
        return this.executor.submit(new IndexedCallable(this, 3));
    }
}
