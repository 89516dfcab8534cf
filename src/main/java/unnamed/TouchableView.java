/*
 * A ListView that skips drawable state refreshes while pendingPress is set; the refresh happens
 * only on a later call after pendingPress is cleared.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;

/** A list whose pressed look can wait for a posted press (TaskRunnable kind 3). */
public final class TouchableView extends ListView {
   public Runnable pendingPress;

   public TouchableView(Context context) {
      super(context);
   }

   @Override
   public void drawableStateChanged() {
      // The selector keeps its look while a press is pending.
      if (pendingPress == null) {
         super.drawableStateChanged();
      }
   }
}
