/*
 * When run, picks the running list and duration that match its kind, starts one
 * ViewPropertyAnimator per entry, and counts finishes down from the list size so the last end
 * action removes the whole batch from its running list.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs one batch of TaskRunnable kind 8: kind 0 changes and 2 adds fade in to alpha 1, kind 1
 * moves slide back to translation 0. The batch leaves its running list when all have ended.
 */
public final class PendingAnimationTask implements Runnable {
   public final ListItemAnimator animator;
   public final ArrayList<?> list;
   public final byte kind;
   private int left;

   public PendingAnimationTask(ListItemAnimator animator, ArrayList<?> list, byte kind) {
      this.animator = animator;
      this.list = list;
      this.kind = kind;
   }

   @Override
   public void run() {
      // Kind 0 uses the change settings, 1 the move settings, and any other kind the add settings.
      List<?> running = kind == 0 ? animator.changeAnimations : kind == 1 ? animator.moveAnimations : animator.addAnimations;
      long time = kind == 0 ? animator.changeDuration : kind == 1 ? animator.moveDuration : animator.duration;
      // Set before any animator starts, so no end action can see a stale count.
      left = list.size();
      for (Object entry : list) {
         // Entries must be ChangeEntry, MoveEntry or a bare ItemViewHolder; anything else throws
         // ClassCastException.
         View view = (entry instanceof ChangeEntry ? ((ChangeEntry) entry).holder : entry instanceof MoveEntry ? ((MoveEntry) entry).holder : (ItemViewHolder) entry).itemView;
         ViewPropertyAnimator a = view.animate().setDuration(time).withEndAction(() -> {
            // Example: with 3 entries, the counter goes 3, 2, 1, 0 and only the third end action
            // removes the list.
            if (--left == 0) {
               running.remove(list);
            }
         });
         (kind == 1 ? a.translationX(0f).translationY(0f) : a.alpha(1f)).start();
      }
   }
}
