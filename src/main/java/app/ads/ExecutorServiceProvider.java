/*
 * Supplies a new DelayedSignalTask on each get, built from an AdClient, a ScheduledExecutorService
 * and the shared background executor.
 */
package app.ads;

import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorServiceProvider implements Supplier {
   public final Provider config;
   public final Provider contextProvider;
   public final Provider executorProvider;
   public final Provider dispatcherProvider;
   public final Provider tracker;

   public ExecutorServiceProvider(
      final ConfigFactory config,
      final ContextFactory contextProvider,
      final Provider executorProvider,
      final Provider dispatcherProvider,
      final SettingsFactory tracker
   ) {
      this.config = config;
      this.contextProvider = contextProvider;
      this.executorProvider = executorProvider;
      this.dispatcherProvider = dispatcherProvider;
      this.tracker = tracker;
   }

   @Override
   public final Object get() {
      // The results of this call and the resolve call below are discarded; the constructor's
      // parameter types ensure the casts succeed.
      Integer.valueOf(((ConfigFactory) this.config).config.value).intValue();
      ((ContextFactory) this.contextProvider).resolve();
      final AdClient client = (AdClient) this.executorProvider.get();
      final ScheduledExecutorService scheduler = (ScheduledExecutorService) this.dispatcherProvider.get();
      final AdExecutor main = AdExecutors.BACKGROUND;
      // The background executor and the tracker's signal config both pass through Checks.notNull
      // before the task is built, though only the executor is handed to it.
      Checks.notNull(main);
      Checks.notNull(((SettingsFactory) this.tracker).component.settings.signalConfig);
      return new DelayedSignalTask(client, scheduler, main);
   }
}
