/*
 * Wrapper that lets PendingAnimationTask tell move entries from change and add entries.
 */
package unnamed;

/** A moved item; its view is offset by its translation and slides back to 0. */
public final class MoveEntry {
   public final ItemViewHolder holder;

   public MoveEntry(ItemViewHolder holder) {
      this.holder = holder;
   }
}
