/*
 * On each menu mode change, walks the toolbar's provider list and calls prepareMenu with the same
 * menu; because the list is copy-on-write, a provider added during the loop waits until the next
 * change.
 */
package unnamed;

/**
 * The toolbar's menu callbacks. A menu mode change lets every provider prepare the menu, in order.
 */
public final class ToolbarMenuCallbacks implements MenuItemClickListener {
   public final MenuToolbar toolbar;

   public ToolbarMenuCallbacks(MenuToolbar toolbar) {
      this.toolbar = toolbar;
   }

   public void onMenuModeChange(MenuModel menu) {
      for (ProviderEntry entry : toolbar.menuHost.providers) {
         entry.provider.prepareMenu(menu);
      }
   }
}
