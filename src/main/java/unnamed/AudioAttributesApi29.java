/*
 * setAllowedCapturePolicy exists only from API level 29, so the call is kept here.
 */
package unnamed;

import android.media.AudioAttributes;

public final class AudioAttributesApi29 {
   public static void setCapturePolicy(AudioAttributes.Builder builder, int policy) {
      builder.setAllowedCapturePolicy(policy);
   }
}
