/*
 * Ties a TouchableView to its scroll timing: the view serves as the ListView it scrolls, and the
 * interpolator's factor picks the direction that canScroll checks.
 */
package unnamed;

import android.widget.ListView;

/** Auto-scrolls a list; TaskRunnable kind 0 is its per-frame step. */
public final class FlingScroller {
   public final TouchableView view;
   public final ListView listView;
   public final FlingInterpolator interpolator = new FlingInterpolator();
   public boolean running = true;
   public boolean first = true;
   public boolean needCancel;

   public FlingScroller(TouchableView view) {
      this.view = view;
      // The same object is stored twice, once as a ListView.
      this.listView = view;
   }

   /** A positive factor scrolls down, a negative one up. */
   public boolean canScroll() {
      // A factor of 0 counts as down.
      return listView.canScrollList(interpolator.factor < 0 ? -1 : 1);
   }
}
