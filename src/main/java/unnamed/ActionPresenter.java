/*
 * Base state only: subclasses read menu and callback directly.
 */
package unnamed;

/**
 * Presents `menu`; `callback` is told when its menus close or a submenu opens.
 */
public class ActionPresenter {
   public MenuPresenterCallback callback;
   public MenuModel menu;
}
