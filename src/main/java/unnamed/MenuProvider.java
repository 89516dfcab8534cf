/*
 * A contributor that prepares the toolbar menu and reports whether it handled a selection.
 */
package unnamed;

public interface MenuProvider {
   // True when this provider handled the selected item.
   boolean handleSelection();

   void prepareMenu(MenuModel menu);
}
