/*
 * Callable singleton that builds a LabelMap. The map's keys come from a comma-separated flag, and
 * each key maps to zzch.zza of that key.
 */
package app.ads;

import android.os.Build;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzch;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class LabelMapCallable implements Callable {
   public static final LabelMapCallable INSTANCE = new LabelMapCallable();

   @Override
   public final Object call() {
      HashMap labels = new HashMap<>();
      StringFlag keysFlag = Flags.LABEL_KEYS;
      String keys = (String)zzba.zzc().get(keysFlag);
      // A null or empty key list, or a device SDK level below LABEL_MIN_SDK, gives an empty
      // LabelMap, never null.
      if (keys != null && !keys.isEmpty() && Build.VERSION.SDK_INT >= (Integer)zzba.zzc().get(Flags.LABEL_MIN_SDK)) {
         // Limit -1 keeps trailing empty pieces, so "a,b," yields three keys. A repeated key
         // overwrites its earlier map entry.
         String[] parts = keys.split(",", -1);
         int count = parts.length;

         for(int index = 0; index < count; ++index) {
            String key = parts[index];
            labels.put(key, zzch.zza(key));
         }
      }

      return new LabelMap(labels);
   }
}
