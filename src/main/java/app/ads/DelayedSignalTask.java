/*
 * Produces a signal asynchronously. A SignalTask runs on the stored executor, and
 * SignalResultMapper maps its result. The whole chain is bounded by a timeout taken from a flag
 * and run on the scheduler. Any Exception from that chain is handled by SignalFallback.
 */
package app.ads;

import com.google.android.gms.ads.internal.client.zzba;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class DelayedSignalTask implements SignalSource {
   public final ScheduledExecutorService scheduler;
   public final SignalClient httpClient;
   public final Executor executor;

   /**
    * The Dispatcher parameter is stored in an Executor field, so any Dispatcher passed here must
    * also be an Executor.
    */
   public DelayedSignalTask(SignalClient httpClient, ScheduledExecutorService scheduler, Dispatcher executor) {
      this.httpClient = httpClient;
      this.scheduler = scheduler;
      this.executor = executor;
   }

   @Override
   public final PendingResult zzb() {
      // Submitting the SignalTask and mapping its result with SignalResultMapper both run on the
      // stored executor.
      TransformedFuture transformed = FutureOps.transform(ChainedFuture.from(FutureOps.submit(new SignalTask(this, 12), this.executor)), SignalResultMapper.INSTANCE, this.executor);
      LongFlag timeoutFlag = Flags.SIGNAL_TIMEOUT_MS;
      // SIGNAL_TIMEOUT_MS is read on every call, in milliseconds. An Exception raised anywhere in
      // the timed chain is caught and passed to SignalFallback instead of reaching the caller.
      return FutureOps.catching((ChainedFuture)FutureOps.withTimeout(transformed, (Long)zzba.zzc().get(timeoutFlag), TimeUnit.MILLISECONDS, this.scheduler), Exception.class, new SignalFallback(this, 1), DirectExecutor.INSTANCE);
   }

   @Override
   public final int zza() {
      return 44;
   }
}
