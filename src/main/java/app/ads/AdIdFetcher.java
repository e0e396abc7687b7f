/*
 * Fills the advertising id fields of a shared signal builder, either from the AdvertisingIdClient
 * held by the environment or by reflectively invoking a static method with the app context. Flags
 * on SignalEnvironment pick the route: performBackgroundWork, which call() runs, defers to the
 * superclass when reflectOnly is set and otherwise uses the client only when preferAdIdClient is
 * set. refreshAdvertisingId uses either the client or the reflective method. Every builder write
 * happens under the builder's monitor, after copyOnWrite.
 */
package app.ads;

import android.util.Base64;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class AdIdFetcher extends ReflectionTask {
   @Override
   public final void refreshAdvertisingId() throws IllegalAccessException, InvocationTargetException {
      if (this.environment.preferAdIdClient) {
         this.fetchAdvertisingId();
      } else {
         synchronized (this.builder) {
            SignalBuilder signalBuilder = this.builder;
            // Passing null as the receiver means targetMethod must be static; a non-String result
            // throws ClassCastException, and any invoke failure propagates with the builder left
            // unchanged.
            String adId = (String) targetMethod.invoke(null, this.environment.context);
            signalBuilder.copyOnWrite();
            SignalMessage.setAdId((SignalMessage) signalBuilder.instance, adId);
         }
      }
   }

   @Override
   public final void performBackgroundWork() throws Exception {
      SignalEnvironment environment = this.environment;
      if (environment.reflectOnly) {
         super.performBackgroundWork();
      } else if (environment.preferAdIdClient) {
         this.fetchAdvertisingId();
      }
   }

   public final void fetchAdvertisingId() {
      SignalEnvironment environment = this.environment;
      AdvertisingIdClient client = null;
      if (environment.hasAdIdClient) {
         if (environment.adIdClient == null) {
            // The client may still be under construction, so this waits at most 2000 ms for that
            // future. Only success clears it, so later calls skip the wait. An interrupt, failure
            // or timeout leaves it set (a timeout also cancels it), and the method then reads
            // whatever adIdClient holds.
            Future future = environment.adIdClientFuture;
            if (future != null) {
               try {
                  future.get(2000L, TimeUnit.MILLISECONDS);
                  environment.adIdClientFuture = null;
               } catch (InterruptedException | ExecutionException e) {
               } catch (TimeoutException e) {
                  environment.adIdClientFuture.cancel(true);
               }
            }
         }

         client = environment.adIdClient;
      }

      // No client, because hasAdIdClient is false or the client was never set, leaves the builder
      // untouched.
      if (client == null) {
         return;
      }

      try {
         AdvertisingIdClient.Info info = client.getInfo();
         String id = info.getId();
         char[] digits = HexEncoding.DIGITS;
         if (id != null && id.matches("")) {
            // Pack the id's 128 bits into URL-safe Base64 without padding or line wrapping.
            UUID uuid = UUID.fromString(id);
            byte[] bytes = new byte[16];
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            buffer.putLong(uuid.getMostSignificantBits());
            buffer.putLong(uuid.getLeastSignificantBits());
            id = Base64.encodeToString(bytes, 11);
         }

         if (id != null) {
            // The id, the limit-ad-tracking flag and the client marker are written in one locked
            // block, so other holders of the lock never see only some of them. A null id writes
            // none of them, and an IOException from getInfo skips them all.
            synchronized (this.builder) {
               SignalBuilder signalBuilder = this.builder;
               signalBuilder.copyOnWrite();
               SignalMessage.setAdId((SignalMessage) signalBuilder.instance, id);
               signalBuilder = this.builder;
               boolean limitAdTrackingEnabled = info.isLimitAdTrackingEnabled();
               signalBuilder.copyOnWrite();
               SignalMessage.setLimitAdTracking((SignalMessage) signalBuilder.instance, limitAdTrackingEnabled);
               signalBuilder = this.builder;
               signalBuilder.copyOnWrite();
               SignalMessage.markAdIdFromClient((SignalMessage) signalBuilder.instance);
            }
         }
      } catch (IOException e) {
      }
   }

   public AdIdFetcher(final SignalEnvironment environment, final SignalRecord record, final int index) {
      super(environment, "", "", record, index, 24);
   }

   @Override
   public final Object call() throws Exception {
      this.performBackgroundWork();
      return null;
   }
}
