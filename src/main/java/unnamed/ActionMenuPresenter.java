package unnamed;

/**
 * The toolbar's presenter. Its overflow menu shows in a cascading popup.
 */
public final class ActionMenuPresenter extends ActionPresenter {
   public final CascadingPopup overflowPopup = new CascadingPopup();

   // Shows the overflow menu.
   public void l() {
      overflowPopup.showingMenus.add(new ShowingMenuInfo(menu));
   }
}
