/*
 * Pairs a load with its source object, kept as given.
 */
package unnamed;

public final class LoadRequest {
   public final Object source;

   public LoadRequest(Object source) {
      this.source = source;
   }
}
