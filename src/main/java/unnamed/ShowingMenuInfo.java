/*
 * Records which menu is shown; the reference is final.
 */
package unnamed;

public final class ShowingMenuInfo {
   public final MenuModel menu;

   public ShowingMenuInfo(MenuModel menu) {
      this.menu = menu;
   }
}
