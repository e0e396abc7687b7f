/*
 * Fetches signal info for the app's own package on a background thread, stores it on the shared
 * SignalClient and resubmits itself while the result is missing or incomplete. An attempt with
 * retry count n first sleeps n seconds, then waits up to five seconds on the fetcher's queue,
 * using SignalInfoFetcher.fallback() when nothing arrives; any throwable leaves the result null.
 * Retrying stops after the attempt with count 4 or once the client's fetchEnabled flag is off.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class SignalInfoFetchTask implements Runnable {
    public final SignalClient task;
    public final int retryCount;

    public SignalInfoFetchTask(SignalClient task, int retryCount) {
        this.task = task;
        this.retryCount = retryCount;
    }

    @Override
    public final void run() {
        SignalClient task = this.task;
        int retries = this.retryCount;
        if (retries > 0) {
            try {
                // The delay grows by one second per retry: count 1 sleeps 1000 ms, count 4 sleeps
                // 4000 ms.
                Thread.sleep(retries * 1000);
            } catch (InterruptedException e) {
                // Interrupted while waiting to retry, as at executor shutdown: keep the status and
                // stop.
                Thread.currentThread().interrupt();
                return;
            }
        }
        SignalInfo result = null;
        try {
            PackageInfo pi = task.context.getPackageManager().getPackageInfo(task.context.getPackageName(), 0);
            Context context = task.context;
            String packageName = context.getPackageName();
            String versionCode = Integer.toString(pi.versionCode);
            SignalInfoFetcher fetcher = new SignalInfoFetcher(context, packageName, versionCode);
            SignalInfo fetched = null;
            try {
                // An interrupt during this wait is caught here and handled like a timeout, so the
                // fallback is used.
                fetched = (SignalInfo) fetcher.results.poll(5000L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
            }
            result = (fetched == null) ? SignalInfoFetcher.fallback() : fetched;
        } catch (Throwable e) {
        }
        // Written even when null, so a failed attempt replaces any earlier result on the client.
        this.task.signalInfo = result;
        // Schedules another attempt while the result is missing or incomplete.
        if (retries < 4 && (result == null
            || !result.hasId()
            || result.getId().equals("0000000000000000000000000000000000000000000000000000000000000000")
            || !result.hasTiming()
            || !result.getTiming().hasExpiry()
            || result.getTiming().getExpiry() == -2)) {
            SignalClient client = this.task;
            int nextRetry = this.retryCount + 1;
            // fetchEnabled is read when resubmitting, so clearing it ends the chain after the
            // attempt in progress.
            if (client.fetchEnabled) {
                Future future = client.executor.submit(new SignalInfoFetchTask(client, nextRetry));
                if (nextRetry == 0) {
                    client.pendingFetch = future;
                }
            }
        }
    }
}
