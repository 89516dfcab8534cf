/*
 * Pairs an untyped listener and client; callers must cast them back.
 */
package unnamed;

public final class ServiceHolder {
   public final Object listener;
   public final Object client;

   public ServiceHolder(Object listener, Object client) {
      this.listener = listener;
      this.client = client;
   }
}
