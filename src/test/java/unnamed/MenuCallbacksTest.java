/*
 * Tests menu callback adapters made with CompatHolder kind 0 and the TaskRunnable kinds 11 and 13.
 * The adapters cover presenter close and submenu forwarding, toolbar item selection through
 * providers, the delayed opening of a submenu on hover in a cascading popup, showing the soft
 * keyboard for a search field, and showing the overflow popup. A shared log records every callback
 * in call order so the tests can check both the order and the count.
 */
package unnamed;

import static org.junit.Assert.*;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import androidx.appcompat.widget.*;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public final class MenuCallbacksTest {
   final List<Object> log = new ArrayList<>();
   final Context ctx = RuntimeEnvironment.getApplication();
   /**
    * Logs the menu it receives; onOpenSubMenu returns the result of List.add, which is always
    * true.
    */
   final MenuPresenterCallback cb = new MenuPresenterCallback() {
      public void onCloseMenu(MenuModel menu, boolean all) { log.add(menu); }
      public boolean onOpenSubMenu(MenuModel menu) { return log.add(menu); }
   };

   MenuProvider provider(boolean handles) {
      return new MenuProvider() {
         // Logs the provider itself, then reports whether it handled the selection.
         public boolean handleSelection() { log.add(this); return handles; }
         public void prepareMenu(MenuModel menu) { log.add(menu); }
      };
   }

   @Test
   public void presenterCallback() {
      MenuModel root = new MenuModel();
      root.callback = cb;
      // sub is a submenu whose parent is another submenu of root.
      SubMenuModel sub = new SubMenuModel(new SubMenuModel(root, null), null);
      ActionPresenter p = new ActionPresenter();
      p.menu = root;
      p.callback = cb;
      var h = new CompatHolder(p, (byte) 0);
      // Closing reports the root menu, not sub. Opening root is refused without logging, while
      // opening sub reaches the callbacks twice, which gives the log root, sub, sub.
      h.onCloseMenu(sub, true);
      assertFalse(h.onOpenSubMenu(root));
      assertTrue(h.onOpenSubMenu(sub));
      assertEquals(List.of(root, sub, sub), log);
   }

   @Test
   public void selectionAndModeChange() {
      ActionMenuView v = new ActionMenuView(ctx);
      var h = new CompatHolder(v, (byte) 0);
      // With no click listener set, selection returns false.
      assertFalse(h.onMenuItemSelected(null, null));
      MenuToolbar bar = new MenuToolbar();
      v.menuItemClickListener = v.menuBuilderCallback = new ToolbarMenuCallbacks(bar);
      var ps = List.of(provider(false), provider(true), provider(true));
      ps.forEach(p -> bar.menuHost.providers.add(new ProviderEntry(p)));
      // Providers are asked in order until one handles the selection: the first says no, the
      // second says yes, and the third is never asked.
      assertTrue(h.onMenuItemSelected(null, null));
      MenuModel menu = new MenuModel();
      // A mode change passes the menu to prepareMenu on all three providers.
      h.onMenuModeChange(menu);
      assertEquals(List.of(ps.get(0), ps.get(1), menu, menu, menu), log);
   }

   @Test
   public void hover() {
      CascadingPopup pop = new CascadingPopup();
      MenuModel menu = new MenuModel(), next = new MenuModel();
      next.callback = cb;
      pop.showingMenus.add(new ShowingMenuInfo(menu));
      pop.showingMenus.add(new ShowingMenuInfo(next));
      MenuEntry item = new MenuEntry();
      item.subMenu = new SubMenuModel(menu, item);
      var h = new CompatHolder(pop, (byte) 0);
      // Hovering over a menu that is not showing schedules nothing.
      h.onItemHoverEnter(new MenuModel(), item);
      assertFalse(pop.hoverHandler.hasMessages(0));
      h.onItemHoverEnter(menu, item);
      // Leaving the item cancels the pending open.
      h.onItemHoverExit(menu, item);
      assertFalse(pop.hoverHandler.hasMessages(0));
      h.onItemHoverEnter(menu, item);
      // The submenu opens after 200 ms: nothing happens at 199 ms. At 200 ms the menu showing
      // after the hovered one is closed (its callback logs next) and replaced at index 1 by the
      // item's submenu.
      shadowOf(getMainLooper()).idleFor(Duration.ofMillis(199));
      assertTrue(log.isEmpty());
      shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
      assertEquals(List.of(next), log);
      assertSame(item.subMenu, pop.showingMenus.get(1).menu);
   }

   @Test
   public void searchKeyboardAndOverflow() {
      SearchView.SearchAutoComplete f = new SearchView.SearchAutoComplete(ctx);
      // Kind 11 shows the soft input only while a request is pending and then clears the flag, so
      // the second run leaves the keyboard hidden.
      f.hasPendingShowSoftInputRequest = true;
      var ime = ctx.getSystemService(InputMethodManager.class);
      TaskRunnable t = new TaskRunnable(f, (byte) 11);
      t.run();
      assertTrue(shadowOf(ime).isSoftInputVisible() && !f.hasPendingShowSoftInputRequest);
      ime.hideSoftInputFromWindow(null, 0);
      t.run();
      assertFalse(shadowOf(ime).isSoftInputVisible());

      Toolbar bar = new Toolbar(ctx);
      bar.menuView = new ActionMenuView(ctx);
      ActionMenuPresenter p = bar.menuView.presenter = new ActionMenuPresenter();
      p.menu = new MenuModel();
      TaskRunnable show = new TaskRunnable(bar, (byte) 13);
      show.run();
      // The second run adds no second showing menu to the overflow popup.
      show.run();
      assertEquals(1, p.overflowPopup.showingMenus.size());
      assertSame(p.menu, p.overflowPopup.showingMenus.get(0).menu);
   }
}
