/*
 * Holds only a kind byte, fixed at construction.
 */
package unnamed;

public final class ValueStore {
   public final byte kind;

   public ValueStore(byte kind) {
      this.kind = kind;
   }
}
