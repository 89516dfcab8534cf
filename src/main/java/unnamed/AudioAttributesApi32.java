/*
 * setSpatializationBehavior exists only from API level 32, so the call is kept here.
 */
package unnamed;

import android.media.AudioAttributes;

public final class AudioAttributesApi32 {
   public static void setSpatialization(AudioAttributes.Builder builder, int behavior) {
      builder.setSpatializationBehavior(behavior);
   }
}
