/*
 * Settings callback that stores a non-null JSON settings object in its holder, but only while the
 * STORE_SETTINGS flag is on.
 */
package app.ads;

import com.google.android.gms.ads.internal.client.zzba;

import org.json.JSONObject;

public final class SettingsListener implements SettingsConsumer {
   public final SettingsHolder owner;

   public SettingsListener(SettingsHolder owner) {
      this.owner = owner;
   }

   @Override
   public final void onSettings(JSONObject settings) {
      if (settings != null) {
         BooleanFlag storeFlag = Flags.STORE_SETTINGS;
         if ((Boolean)zzba.zzc().get(storeFlag)) {
            SettingsHolder holder = this.owner;
            // The write is synchronized on the holder, so readers locking the same holder see it
            // whole. Null settings or a false flag leave the previous value in place.
            synchronized(holder) {
               holder.settings = settings;
            }
            return;
         }
      }
   }
}
