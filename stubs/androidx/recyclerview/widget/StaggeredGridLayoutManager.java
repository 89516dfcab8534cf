// Stands in for AndroidX StaggeredGridLayoutManager: checkForGaps() checks the grid for gaps.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager {
   /**
    * Always false here, whereas the real manager can find gaps and return true.
    */
   public boolean checkForGaps() {
      return false;
   }
}
