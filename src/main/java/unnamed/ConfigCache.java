/*
 * needsRefresh compares the clock with refreshedAt, which refresh sets together with the reason
 * code.
 */
package unnamed;

// A cache that goes stale an hour after its last refresh; never refreshed means stale.
public final class ConfigCache {
   public static final Object sLock = new Object();
   public long refreshedAt;
   public int reason;

   public boolean needsRefresh() {
      // Refreshed at t, this is false at t + 3599999 ms and true from t + 3600000 ms; a
      // refreshedAt of 0 is always stale.
      return System.currentTimeMillis() - refreshedAt >= 3600000L;
   }

   public void refresh(int reason) {
      this.reason = reason;
      refreshedAt = System.currentTimeMillis();
   }
}
