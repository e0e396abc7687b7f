/*
 * Loads an ad through a cache-aware future chain. A CacheLookup either already holds a result or
 * builds one: directly when caching is off, otherwise by running a cache-key task graph stage.
 * Either way the result goes to CacheHitHandler, and any exception on that path goes to
 * LoadErrorHandler.
 */
package app.ads;

import java.util.concurrent.Executor;

public final class CachingLoader implements AdLoader {
    public final CacheListener cacheListener = new CacheListener(0);
    public final CacheSource cacheSource;
    public final Executor executor;

    public final AdFuture loadWithCache(RequestParams params, LoadConfig config, RequestComponentProvider componentProvider) {
        CacheSource source;
        Executor callbackExecutor;
        // A new CacheLookup is built on every call. When its cachedResult is already set, the
        // whole lookup branch below is skipped.
        CacheLookup lookup = new CacheLookup(source = this.cacheSource, componentProvider, callbackExecutor = this.executor);
        CacheResult cached = lookup.cachedResult;
        AdFuture result;
        if (cached == null) {
            AdFuture lookupFuture;
            // With the cache experiment off, or no component provider to reach the cache with, the
            // lookup result is stored with no cache entry, so the later stages see a miss.
            if (!(Boolean) ExperimentFlags.cacheEnabled.get() || componentProvider == null) {
                lookupFuture = FutureUtils.immediate(lookup.cachedResult = new CacheResult(null, lookup.buildRequest()));
            } else {
                RequestComponent component = componentProvider.zzb();
                CacheKeyFactory keyFactory = ((CacheSourceImpl) source).keyFactory;
                TaskGraph taskGraph = component.taskGraph;
                TaskStage stage = TaskStage.GET_CACHE_KEY;
                // The cache key is computed as a GET_CACHE_KEY stage chained after the component's
                // ad request future, and CacheKeyCallback observes that task on the component's
                // own executor.
                Task task = taskGraph.begin(component.adRequest.getFuture(), stage).then(new CacheKeyTask(component, keyFactory)).build();
                FutureUtils.addCallback(task, new CacheKeyCallback(component, 0), component.callbackExecutor);
                // A ProxyException from the key or lookup step is not fatal: CacheFallbackFunction
                // turns it into a lookup result instead of failing the load.
                lookupFuture = FutureUtils.catching(FutureUtils.transform(ChainableFuture.from(task), new CacheLookupFunction(lookup, 0), callbackExecutor), ProxyException.class, new CacheFallbackFunction(lookup, 0), callbackExecutor);
            }
            result = FutureUtils.transform(lookupFuture, CacheResultMapper.INSTANCE, callbackExecutor);
        } else {
            result = FutureUtils.immediate(cached);
        }
        // Both the hit and the miss paths end here, so CacheHitHandler and LoadErrorHandler run on
        // this loader's executor regardless of how the lookup finished.
        return FutureUtils.catching(FutureUtils.transformAsync(ChainableFuture.from(result), new CacheHitHandler(this, componentProvider), this.executor), Exception.class, new LoadErrorHandler(), this.executor);
    }

    public CachingLoader(CacheSource cacheSource, AdExecutor executor) {
        this.cacheSource = cacheSource;
        this.executor = executor;
    }

    @Override
    public final AdFuture load(RequestParams params, LoadConfig config) {
        // No component provider is passed here, so the cache is skipped.
        return loadWithCache(params, config, null);
    }

    @Override
    public final Object zzd() {
        return null;
    }
}
