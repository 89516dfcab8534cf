/*
 * Base menu that is its own root and, on close, reports to an optional presenter callback.
 */
package unnamed;

/**
 * A menu. Closing it tells its presenter callback, if one is set.
 */
public class MenuModel {
   public MenuPresenterCallback callback;

   /**
    * SubMenuModel overrides this to walk up its parents; the walk ends at a plain menu, which
    * answers with itself.
    */
   public MenuModel getRootMenu() {
      return this;
   }

   public void close(boolean allMenusAreClosing) {
      if (callback != null) {
         callback.onCloseMenu(this, allMenusAreClosing);
      }
   }
}
