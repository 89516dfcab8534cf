/*
 * Timed cues: event times by index, and the cues active at a time in microseconds.
 */
package unnamed;

import java.util.List;

public interface CueTimeline {
   int getNextEventTimeIndex(long timeUs);

   long getEventTime(int index);

   int getEventTimeCount();

   List getCues(long timeUs);
}
