/*
 * Keeps a final reference to one RefreshTask.
 */
package unnamed;

public final class RefreshOwner {
   public final RefreshTask target;

   public RefreshOwner(RefreshTask target) {
      this.target = target;
   }
}
