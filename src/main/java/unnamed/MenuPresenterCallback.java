/*
 * Told when a menu closes and asked when a submenu is about to open.
 */
package unnamed;

public interface MenuPresenterCallback {
   void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

   boolean onOpenSubMenu(MenuModel menu);
}
