/*
 * A FIFO queue: each processNext() runs at most one task on the caller's thread, and an empty
 * queue makes it a no-op.
 */
package unnamed;

import java.util.ArrayDeque;

/** Runs its tasks one per processNext() (TaskRunnable kind 9). */
public final class TaskQueue {
   public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

   public void processNext() {
      Runnable next = tasks.poll();
      if (next != null) {
         next.run();
      }
   }
}
