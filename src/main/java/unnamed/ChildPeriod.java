/*
 * Guards use of a child's track groups: assertPrepared throws IllegalStateException while
 * trackGroups is still null.
 */
package unnamed;

// A child period of a MergedPeriod: the source that CompatHolder.onContinueLoadingRequested is given.
public final class ChildPeriod implements LoadingSource {
   // Null until the child is prepared.
   public TrackGroupList trackGroups;

   public void assertPrepared() {
      if (trackGroups == null) {
         throw new IllegalStateException();
      }
   }
}
