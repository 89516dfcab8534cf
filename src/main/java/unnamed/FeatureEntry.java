/*
 * A feature identified only by an int id.
 */
package unnamed;

// Equal by id, so the detected and reported sets compare by feature.
public final class FeatureEntry {
   public final int id;

   public FeatureEntry(int id) {
      this.id = id;
   }

   @Override
   public boolean equals(Object o) {
      return o instanceof FeatureEntry && ((FeatureEntry) o).id == id;
   }

   @Override
   public int hashCode() {
      // The id is its own hash, consistent with equals, so HashSet lookups go by id.
      return id;
   }
}
