/*
 * Keeps the queues and timings of a list item animator. Each pending list collects one kind of
 * animation until the next run; the running lists hold what is animating, removals as single
 * holders and changes, moves and adds as one list per batch, so a whole batch can be tracked
 * together. Each kind has its own duration.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Item animations queued for the next run of TaskRunnable kind 8 (pending*) and those running
 * now: removals by holder, the others by batch.
 */
public final class ListItemAnimator extends ItemAnimatorBase {
   public final ArrayList<ItemViewHolder> pendingRemovals = new ArrayList<>();
   public final ArrayList<ChangeEntry> pendingChanges = new ArrayList<>();
   public final ArrayList<MoveEntry> pendingMoves = new ArrayList<>();
   public final ArrayList<ItemViewHolder> pendingAdds = new ArrayList<>();
   public final ArrayList<ItemViewHolder> removeAnimations = new ArrayList<>();
   public final ArrayList<ArrayList<ChangeEntry>> changeAnimations = new ArrayList<>();
   public final ArrayList<ArrayList<MoveEntry>> moveAnimations = new ArrayList<>();
   public final ArrayList<ArrayList<ItemViewHolder>> addAnimations = new ArrayList<>();
   // Removals and adds take duration.
   public long duration = 120;
   /**
    * Changes run longest and moves next; removals and adds share the shortest, 120.
    */
   public long changeDuration = 250;
   public long moveDuration = 200;
}
