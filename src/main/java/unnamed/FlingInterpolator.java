/*
 * Gives a FlingScroller its scroll weight over time: interpolate maps a time to a ramp value from
 * two phases.
 */
package unnamed;

/** Clock and speed of a FlingScroller. */
public final class FlingInterpolator {
   public long startTime;
   public long endTime;
   public long lastTime;
   public float progress;
   public long duration;
   public float factor;

   /**
    * The ramp v for the weight 4v(1 - v): rises from 0 to progress over duration after startTime,
    * then, once an end is set, on from progress to 1 over duration after endTime.
    */
   public float interpolate(long time) {
      // A negative endTime means no end has been set yet, so only the rising phase applies.
      if (endTime < 0 || time < endTime) {
         // With progress 0.5, duration 100 and startTime 0, time 50 gives 0.25 and any time from
         // 100 on gives 0.5.
         return progress * Math.min(1f, (time - startTime) / (float) duration);
      }
      // With endTime 300 in that example, time 350 gives 0.5 + 0.5 * 0.5 = 0.75, and from 400 on
      // the value stays 1.
      return progress + (1 - progress) * Math.min(1f, (time - endTime) / (float) duration);
   }
}
