/*
 * Opens the overflow menu by appending the inherited menu to the cascading popup's list of showing
 * menus.
 */
package unnamed;

/**
 * The toolbar's presenter. Its overflow menu shows in a cascading popup.
 */
public final class ActionMenuPresenter extends ActionPresenter {
   public final CascadingPopup overflowPopup = new CascadingPopup();

   // Shows the overflow menu, unless it is already showing.
   public void showOverflowMenu() {
      // Menus are compared by reference, so a different but equal menu object is still added.
      for (ShowingMenuInfo info : overflowPopup.showingMenus) {
         if (info.menu == menu) {
            return;
         }
      }
      overflowPopup.showingMenus.add(new ShowingMenuInfo(menu));
   }
}
