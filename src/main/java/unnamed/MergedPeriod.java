/*
 * Tracks preparation of a period built from child periods: a countdown starts at the number of
 * children, and the merged track groups are kept beside it.
 */
package unnamed;

// Several child periods played as one; prepared once every child is.
public final class MergedPeriod implements LoadingSource {
   public final Callback callback;
   public final ChildPeriod[] children;
   public int pendingPrepareCount;
   /**
    * Stays null until assigned; nothing in this class sets it.
    */
   public TrackGroupList trackGroups;

   public MergedPeriod(Callback callback, ChildPeriod... children) {
      this.callback = callback;
      this.children = children;
      // An empty children array starts the countdown at 0.
      this.pendingPrepareCount = children.length;
   }

   public interface Callback extends ContinueLoadingCallback {
      void onPrepared(MergedPeriod period);
   }
}
