/*
 * One operation, refresh(), with no arguments and no result.
 */
package unnamed;

public interface RefreshTask {
   void refresh();
}
