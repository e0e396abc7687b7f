/*
 * Produces this source's pending result. When both signal flags are on, it starts from an
 * already-completed Task with a null result, maps it on the given executor, optionally adds a
 * timeout driven by scheduler, and turns any Exception into a FallbackHandler result. Otherwise it
 * returns an immediate SignalResult with null and -1.
 */
package app.ads;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimedInitializer implements AsyncSource {
    public final AdsConfig adsConfig;
    public final ScheduledExecutorService scheduler;
    public final AsyncExecutor executor;

    public TimedInitializer(AdsConfig adsConfig, ScheduledExecutorService scheduler, TaskExecutor executor) {
        this.adsConfig = adsConfig;
        this.scheduler = scheduler;
        this.executor = executor;
    }

    @Override
    public final int getId() {
        return 43;
    }

    @Override
    public final PendingResult fetch() {
        // Both flags must be true; if either is off, the same immediate result is returned before
        // any Task or executor is used.
        if (!((Boolean) zzba.zzc().getValue(Flags.SIGNAL_ENABLED)).booleanValue()) {
            return FutureUtil.immediate(new SignalResult(null, -1));
        }

        if (!((Boolean) zzba.zzc().getValue(Flags.SIGNAL_TASK_ENABLED)).booleanValue()) {
            return FutureUtil.immediate(new SignalResult(null, -1));
        }

        Task future = Tasks.forResult(null);
        TaskFuture taskFuture = new TaskFuture(future);
        // Tasks.forResult gives a completed Task, so the forwarder runs as soon as it is attached
        // and completes taskFuture.
        future.addOnCompleteListener(InlineExecutor.INSTANCE, new TaskCompletionForwarder(taskFuture));

        PendingResult future2 = FutureUtil.transform(taskFuture, TaskResultMapper.INSTANCE, executor);

        // The timeout is applied only while TimeoutFlags.ENABLED holds; its length is
        // TIMEOUT_MILLIS and it runs on scheduler.
        if (((Boolean) TimeoutFlags.ENABLED.get()).booleanValue()) {
            future2 = FutureUtil.withTimeout(future2, ((Long) TimeoutFlags.TIMEOUT_MILLIS.get()).longValue(),
                    TimeUnit.MILLISECONDS, scheduler);
        }

        // catching wraps whichever future was chosen above, with or without the timeout.
        return FutureUtil.catching(future2, Exception.class, new FallbackHandler(this, 0), executor);
    }
}
