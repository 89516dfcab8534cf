/*
 * Holds only a kind byte chosen by the caller at construction.
 */
package unnamed;

public final class DefaultScheduler {
   public final byte kind;

   public DefaultScheduler(byte kind) {
      this.kind = kind;
   }
}
