/*
 * Reports version code 51 and hands out ad config by submitting the shared AdConfigTask to the
 * executor on each call.
 */
package app.ads;

public final class VersionedCallProvider implements SignalSource {
   public final FutureExecutor delegate;

   public VersionedCallProvider(AdExecutor executor) {
      this.delegate = executor;
   }

   @Override
   public final int getVersionCode() {
      return 51;
   }

   @Override
   public final PendingResult getAdConfig() {
      return this.delegate.submit(AdConfigTask.INSTANCE);
   }
}
