/*
 * Wraps one item's view holder for a queued change animation.
 */
package unnamed;

/** A changed item; its view fades in to alpha 1. */
public final class ChangeEntry {
   public final ItemViewHolder holder;

   public ChangeEntry(ItemViewHolder holder) {
      this.holder = holder;
   }
}
