/*
 * Builds a new ServiceSession on each get() from the default dispatcher, a scheduled executor, a
 * name, an Android Context, a clock and a Config, resolving these inputs in that order.
 */
package app.ads;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory implements Supplier {
    public final Lazy executorProvider;
    public final Lazy nameProvider;
    public final Lazy contextProvider;
    public final Lazy instanceProvider;
    public final Lazy configProvider;

    public ServiceFactory(Lazy executorProvider, Lazy nameProvider, Lazy contextProvider, Lazy instanceProvider, Provider configProvider) {
        this.executorProvider = executorProvider;
        this.nameProvider = nameProvider;
        this.contextProvider = contextProvider;
        this.instanceProvider = instanceProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        Dispatcher dispatcher;
        ScheduledExecutorService executor;
        String name;
        Context context;
        Clock clock;
        Config config;
        dispatcher = Dispatchers.DEFAULT;
        Preconditions.checkNotNull(dispatcher);
        executor = (ScheduledExecutorService) executorProvider.get();
        name = (String) nameProvider.get();
        context = (Context) contextProvider.get();
        // instanceProvider is not resolved with get(); the Lazy object itself is cast to
        // ClockModule, so it must be a ClockModule or this line throws ClassCastException.
        clock = ((ClockModule) instanceProvider).provideClock();
        config = (Config) configProvider.get();

        return new ServiceSession(dispatcher, executor, name, context, clock, config);
    }
}
