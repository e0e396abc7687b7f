/*
 * Reports checker type 47 and, when asked for a task, returns a combined result built from two
 * results that are already complete with null, joined on the default dispatcher through a pair
 * callable.
 */
package app.ads;

import com.google.android.gms.ads.internal.client.zzba;

public final class DelayedTaskProvider implements ErrorCodeChecker {
    public final Executor executor;

    public DelayedTaskProvider(Dispatcher executor) {
        this.executor = executor;
    }

    @Override // app.ads.ErrorCodeChecker
    public final int getType() {
        return 47;
    }

    @Override // app.ads.ErrorCodeChecker
    public final ListenableResult submitTask() {
        ImmediateResult firstResult = Results.immediate(null);
        Flag flag = Flags.secondarySignalFlag;
        if (((Boolean) zzba.zzc().get(flag)).booleanValue()) {
            firstResult = Results.immediate(null);
        }
        ImmediateResult secondResult = Results.immediate(null);
        // The same two results go both into the list the combined result tracks and into the
        // callable that pairs them, so the callable reads exactly the inputs being tracked.
        ResultList results = ResultLists.of(new ListenableResult[]{firstResult, secondResult});
        PairFutureCallable pairFutureCallable = new PairFutureCallable(firstResult, secondResult);
        Dispatcher dispatcher = Dispatchers.defaultDispatcher;
        return new CombinedResult(results, true, dispatcher, pairFutureCallable);
    }
}
