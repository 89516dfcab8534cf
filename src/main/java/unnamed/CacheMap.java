/*
 * With accessOrder true, iteration runs from least to most recently accessed entry.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CacheMap extends LinkedHashMap<Object, Object> {
   public CacheMap(int initialCapacity, float loadFactor, boolean accessOrder) {
      super(initialCapacity, loadFactor, accessOrder);
   }
}
