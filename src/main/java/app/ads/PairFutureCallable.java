/*
 * Waits on two futures in order and pairs their string results; call blocks until both finish and
 * passes on an interruption or execution failure from either get.
 */
package app.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class PairFutureCallable implements Callable {
    public final AsyncFuture first;
    public final AsyncFuture second;

    public PairFutureCallable(TaskFuture first, TaskFuture second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        Future first = this.first;
        Future second = this.second;
        return new StringPair((String) first.get(), (String) second.get());
    }
}
