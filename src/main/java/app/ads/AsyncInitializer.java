/*
 * The context-taking constructor immediately queues a support.TaskRunnable with this object and
 * the context on the shared background pool. The no-argument constructor queues nothing.
 */
package app.ads;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import java.util.concurrent.ExecutorService;

public final class AsyncInitializer {
    @VisibleForTesting
    public BackgroundClient client;
    @VisibleForTesting
    public boolean initialized;
    public final ExecutorService executor = ThreadPools.background;

    public AsyncInitializer() {
    }

    public AsyncInitializer(Context context) {
        this.executor.execute(new support.TaskRunnable(2, this, context));
    }
}
