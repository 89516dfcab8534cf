package unnamed;

import android.view.MenuItem;

/**
 * Callbacks from a MenuModel: item selection returns a boolean, and a mode change returns nothing.
 */
public interface MenuBuilderCallback {
   boolean onMenuItemSelected(MenuModel menu, MenuItem item);

   void onMenuModeChange(MenuModel menu);
}
