/*
 * A submenu linked to its parent; getRootMenu recurses up the parent chain until a plain MenuModel
 * answers with itself.
 */
package unnamed;

/**
 * The submenu of `item`, opened from `parent`. Its root is the root of its parent chain.
 */
public final class SubMenuModel extends MenuModel {
   public final MenuModel parent;
   public final MenuEntry item;

   public SubMenuModel(MenuModel parent, MenuEntry item) {
      this.parent = parent;
      this.item = item;
   }

   @Override
   public MenuModel getRootMenu() {
      return parent.getRootMenu();
   }
}
