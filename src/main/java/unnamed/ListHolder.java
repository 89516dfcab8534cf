/*
 * A mutable holder for a raw list, null until assigned.
 */
package unnamed;

import java.util.List;

public final class ListHolder {
   public List items;
}
