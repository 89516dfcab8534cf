/*
 * Pairs a float animator from 0 to 1 with a state byte; state starts at 0 until set.
 */
package unnamed;

import android.animation.ValueAnimator;

/** A float animation with a state: 1 running, 2 expanded, 3 collapsing (TaskRunnable kind 4). */
public final class ExpandAnimator {
   public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
   public byte state;
}
