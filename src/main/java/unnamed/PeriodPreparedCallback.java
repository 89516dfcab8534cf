/*
 * A no-argument callback; it carries no result, only the event.
 */
package unnamed;

// Told by each child period once its track groups are known.
public interface PeriodPreparedCallback {
   void onPrepared();
}
