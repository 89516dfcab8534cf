// Stands in for AndroidX StaggeredGridLayoutManager: y0() checks the grid for gaps.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager {
   public boolean y0() {
      return false;
   }
}
