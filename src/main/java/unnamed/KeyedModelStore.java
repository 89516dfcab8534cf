/*
 * A stored model holding entries in a map that keeps key insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class KeyedModelStore extends StoredModel {
   public final LinkedHashMap entries = new LinkedHashMap<>();
}
