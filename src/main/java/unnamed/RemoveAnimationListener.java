/*
 * Listener for a removed item's fade. On end it detaches itself from the view's animator, restores
 * alpha to 1 so a reused view is not left invisible, and drops the holder from the owner's running
 * remove list.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/** Ends the fade of a removed item: the view gets its alpha back for reuse. */
public final class RemoveAnimationListener extends AnimatorListenerAdapter {
   public final ListItemAnimator owner;
   public final ItemViewHolder holder;
   public final ViewPropertyAnimator animator;
   public final View view;

   public RemoveAnimationListener(ListItemAnimator owner, ItemViewHolder holder, ViewPropertyAnimator animator, View view) {
      this.owner = owner;
      this.holder = holder;
      this.animator = animator;
      this.view = view;
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      // The view's animator is reused, so it must not call this listener again.
      animator.setListener(null);
      // Without this, the view would keep the faded-out alpha from the removal.
      view.setAlpha(1f);
      // Removing the holder marks this removal as finished for the owner.
      owner.removeAnimations.remove(holder);
   }
}
