/*
 * Builds one of several objects from three injected providers, and the variant passed to the
 * constructor fixes which. Any variant other than 0 to 4, including negatives, takes the default
 * branch. Two branches pick between a client-side loader and a server-side loader by reading a
 * flag on every call.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;

import java.util.UUID;

import org.json.JSONObject;

public final class ProducerFactory implements InstanceFactory {
    public final int variant;
    public final InstanceProvider first;
    public final InstanceProvider second;
    public final InstanceProvider third;

    @Override
    public final Object zzb() {
        switch (this.variant) {
            case 0:
                {
                    AdContext adContext = ((AdContextModule) first).provideAdContext();
                    JSONObject json = (JSONObject) second.zzb();
                    String format = (String) third.zzb();
                    // The literal comes first, so a null format gives false rather than an
                    // exception.
                    boolean isNative = "native".equals(format);
                    zzt.zzp();
                    // Each call produces a fresh random id, so two AdRequestInfo objects built
                    // from the same inputs still differ.
                    String id = UUID.randomUUID().toString();
                    return new AdRequestInfo(id, adContext, format, json, isNative);
                }
            case 1:
                {
                    boolean booleanValue = ((FlagProvider) first).zzb();
                    Object defaultValue = ((DefaultProvider) second).zzb();
                    FallbackValue fallback = ((FallbackProvider) third).zzb();
                    // With the flag true the default value is returned; with it false, the
                    // fallback is returned.
                    return !booleanValue ? fallback : defaultValue;
                }
            case 2:
                {
                    PrimaryLoader primaryLoader = (PrimaryLoader) first.zzb();
                    AdExecutor executor = DefaultExecutors.instance;
                    // The executor is checked before either loader is chosen, so a missing
                    // executor fails even when the flag would not use it.
                    Checks.checkNotNull(executor);
                    PrimaryServerLoader serverLoader = (PrimaryServerLoader) third.zzb();
                    Flag flag = Flags.useServerLoader;
                    // Because the flag is read on each call, changing it affects the next object
                    // built without rebuilding this factory.
                    return ((Boolean) zzba.zzc().getValue(flag)).booleanValue() ? new ExecutorBoundLoader(serverLoader, executor) : new ExecutorBoundLoader(primaryLoader, executor);
                }
            case 3:
                {
                    Context context = (Context) first.zzb();
                    AdConfig config = ((ConfigModule) second).provideConfig();
                    return new ConfigHolder(config);
                }
            case 4:
                {
                    // The first provider is cast to AdUnitModule and read as a field here instead
                    // of through zzb, unlike the other providers.
                    String adUnitId = (String) ((AdUnitModule) first).request.adUnitId;
                    AdSlotManager slotManager = (AdSlotManager) second.zzb();
                    SignalCollector collector = ((SignalModule) third).provideSignals();
                    return new SignalRequest(adUnitId, slotManager, collector);
                }
            default:
                {
                    SecondaryLoader secondaryLoader = (SecondaryLoader) first.zzb();
                    AdExecutor executor = DefaultExecutors.instance;
                    Checks.checkNotNull(executor);
                    SecondaryServerLoader serverLoader = (SecondaryServerLoader) third.zzb();
                    Flag flag = Flags.useServerLoader;
                    // Mirrors variant 2 with the secondary loaders: the server-side loader is used
                    // when useServerLoader is true.
                    return ((Boolean) zzba.zzc().getValue(flag)).booleanValue() ? new ExecutorBoundLoader(serverLoader, executor) : new ExecutorBoundLoader(secondaryLoader, executor);
                }
        }
    }

    public ProducerFactory(InstanceProvider first, InstanceProvider second, InstanceProvider third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
