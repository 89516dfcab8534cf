/*
 * A Thread subclass that adds nothing; it runs the given Runnable once started.
 */
package unnamed;

// The background thread that the bridge's file and network jobs run on.
public final class WorkerThread extends Thread {
   public WorkerThread(Runnable runnable) {
      super(runnable);
   }
}
