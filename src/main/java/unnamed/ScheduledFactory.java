/*
 * Bundles a context, factory, scheduler and a kind tag; every field is final and set once in the
 * constructor.
 */
package unnamed;

import android.content.Context;

public final class ScheduledFactory {
   public final Context context;
   public final DefaultFactory factory;
   public final DefaultScheduler scheduler;
   public final byte kind;

   public ScheduledFactory(Context context, DefaultFactory factory, DefaultScheduler scheduler, byte kind) {
      this.context = context;
      this.factory = factory;
      this.scheduler = scheduler;
      this.kind = kind;
   }
}
