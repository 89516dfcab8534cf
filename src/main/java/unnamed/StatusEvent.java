/*
 * Carries one integer status code, set at construction.
 */
package unnamed;

public final class StatusEvent {
   public final int statusCode;

   public StatusEvent(int statusCode) {
      this.statusCode = statusCode;
   }
}
