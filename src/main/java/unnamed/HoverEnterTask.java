/*
 * Rebuilds the cascade when the pointer rests on an item. From the CascadingPopup held in holder's
 * delegate, it closes next and every menu shown after it, drops them from showingMenus, then
 * appends the item's submenu when the item is enabled and has one, so the list keeps opening
 * order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs once the pointer has rested on `item` of `menu`: the menus shown after it close, and the
 * item's submenu, if any, opens in their place.
 */
public final class HoverEnterTask implements Runnable {
   public final CompatHolder holder;
   public final ShowingMenuInfo next;
   public final MenuEntry item;
   public final MenuModel menu;
   public final byte kind;

   public HoverEnterTask(CompatHolder holder, ShowingMenuInfo next, MenuEntry item, MenuModel menu, byte kind) {
      this.holder = holder;
      this.next = next;
      this.item = item;
      this.menu = menu;
      this.kind = kind;
   }

   @Override
   public void run() {
      ArrayList<ShowingMenuInfo> showing = ((CascadingPopup) holder.delegate).showingMenus;
      // A null next closes nothing, and a submenu is appended after the menus already showing.
      if (next != null) {
         // The sub-list is a view of showing, so clearing it removes those menus from the popup's
         // list; if next is not in the list, indexOf gives -1 and subList throws.
         List<ShowingMenuInfo> closing = showing.subList(showing.indexOf(next), showing.size());
         for (ShowingMenuInfo info : closing) {
            info.menu.close(false);
         }
         // Cleared only after the loop, since removing while iterating would throw
         // ConcurrentModificationException.
         closing.clear();
      }
      // A disabled item, or one without a submenu, leaves only the closing done above.
      if (item.isEnabled() && item.hasSubMenu()) {
         showing.add(new ShowingMenuInfo(item.subMenu));
      }
   }
}
