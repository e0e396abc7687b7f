/*
 * Builds one of several objects on demand, choosing what to build by the kind code fixed at
 * construction and treating the stored provider as whatever type that kind needs. A provider of
 * the wrong type for its kind fails with a ClassCastException when get is called. Kinds 0 to 5 are
 * named cases, and every other value falls to the scheduled-executor branch.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.ads.internal.zzt;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class ProviderFactory implements Supplier {
    public final int kind;
    public final Provider provider;

    public ProviderFactory(Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override // core.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                Context context = ((ContextProvider) this.provider).getContext();
                return new SystemInfo(context, zzt.zzt().zzb());
            case 1:
                zzj utilities = ((UtilProvider) this.provider).get();
                return new UtilWrapper(utilities);
            case 2:
                Set completionSet = ((ListPair) this.provider).get();
                return new CompletionEmitter(completionSet);
            case 3:
                Set cacheSet = ((ListPair) this.provider).get();
                return new CacheEmitter(cacheSet);
            case 4:
                // Kind 4 does not call the provider's get and reads the format straight from its
                // module. Example: a non-null banner format yields the set {"banner"}, otherwise
                // the result is an empty set.
                FormatInfo formatInfo = (FormatInfo) ((FormatProvider) this.provider).module.format;
                Preconditions.checkNotNull(formatInfo);
                Set formats;
                if (formatInfo.bannerFormat != null) {
                    formats = Collections.singleton("banner");
                } else {
                    formats = Collections.emptySet();
                }
                Preconditions.checkNotNull(formats);
                return formats;
            case 5:
                Dispatcher dispatcher = Dispatchers.defaultDispatcher;
                Preconditions.checkNotNull(dispatcher);
                return new DispatchingBinding(dispatcher);
            default:
                // Any other kind makes a one-thread scheduled pool whose thread factory is the
                // provider's get result, wrapped so callers cannot reconfigure it; each call
                // creates a new pool.
                ScheduledExecutorService scheduledExecutorService = Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, (ThreadFactory) this.provider.get()));
                Preconditions.checkNotNull(scheduledExecutorService);
                return scheduledExecutorService;
        }
    }
}
