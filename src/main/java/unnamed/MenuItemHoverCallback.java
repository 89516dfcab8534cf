/*
 * Callbacks for a pointer entering or leaving a menu item; enter receives a MenuEntry, exit an
 * android MenuItem.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuItemHoverCallback {
   void onItemHoverEnter(MenuModel menu, MenuEntry item);

   void onItemHoverExit(MenuModel menu, MenuItem item);
}
