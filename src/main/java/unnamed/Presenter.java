/*
 * Refreshes its view, animating when animate is true.
 */
package unnamed;

public interface Presenter {
   void update(boolean animate);
}
