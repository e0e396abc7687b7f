/*
 * Builds one AudioAttributes for media playback when constructed, applying extra builder settings
 * through AudioApi29 and AudioApi32 only when DeviceInfo.sdkInt reports API level 29 or 32 and
 * above.
 */
package app.ads;

import android.media.AudioAttributes;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
public final class AudioAttributesHolder {
    public final AudioAttributes audioAttributes;

    public AudioAttributesHolder() {
        AudioAttributes.Builder builder = new AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
            .setFlags(0)
            .setUsage(AudioAttributes.USAGE_MEDIA);
        if (DeviceInfo.sdkInt >= 29) {
            AudioApi29.apply(builder, 1);
        }

        if (DeviceInfo.sdkInt >= 32) {
            AudioApi32.apply(builder, 0);
        }

        this.audioAttributes = builder.build();
    }
}
