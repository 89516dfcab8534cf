/*
 * Switches a panel to open or closed through a single call.
 */
package unnamed;

public interface PanelController {
   void applyState(boolean open);
}
