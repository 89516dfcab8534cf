/*
 * Holds one list item's root view, fixed at construction.
 */
package unnamed;

import android.view.View;

public final class ItemViewHolder {
   public final View itemView;

   public ItemViewHolder(View itemView) {
      this.itemView = itemView;
   }
}
