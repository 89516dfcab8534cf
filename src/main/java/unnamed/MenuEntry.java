/*
 * A MenuItem whose only real state is enabled and subMenu, which HoverEnterTask reads through
 * isEnabled and hasSubMenu to decide whether to open the submenu. Every setter returns this so
 * chained calls still work, but all of them except setEnabled discard their value, and every other
 * getter returns a fixed default.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

/**
 * A menu item. Only its enabled state and submenu are kept; its submenu is a SubMenuModel, which is
 * no android SubMenu, so getSubMenu() gives null. The other members are the no-op MenuItem rest.
 */
public final class MenuEntry implements MenuItem {
   /**
    * True by default, so a new item with a submenu can open it on hover.
    */
   public boolean enabled = true;
   public SubMenuModel subMenu;

   public boolean isEnabled() { return enabled; }
   public MenuItem setEnabled(boolean enabled) { this.enabled = enabled; return this; }
   public boolean hasSubMenu() { return subMenu != null; }
   /**
    * hasSubMenu can be true while this is null; code that needs the submenu reads the subMenu
    * field instead.
    */
   public SubMenu getSubMenu() { return null; }

   public int getItemId() { return 0; }
   public int getGroupId() { return 0; }
   public int getOrder() { return 0; }
   public CharSequence getTitle() { return null; }
   public CharSequence getTitleCondensed() { return null; }
   public Drawable getIcon() { return null; }
   public Intent getIntent() { return null; }
   public char getNumericShortcut() { return 0; }
   public char getAlphabeticShortcut() { return 0; }
   /**
    * Never checkable or checked, whatever setCheckable and setChecked are given.
    */
   public boolean isCheckable() { return false; }
   public boolean isChecked() { return false; }
   /**
    * Always true, since setVisible below keeps nothing: an item cannot be hidden.
    */
   public boolean isVisible() { return true; }
   public ContextMenu.ContextMenuInfo getMenuInfo() { return null; }
   public View getActionView() { return null; }
   public ActionProvider getActionProvider() { return null; }
   /**
    * No action view can expand, so both expand and collapse report false.
    */
   public boolean expandActionView() { return false; }
   public boolean collapseActionView() { return false; }
   public boolean isActionViewExpanded() { return false; }
   /**
    * void, as the MenuItem interface declares it, unlike setShowAsActionFlags, which returns this.
    */
   public void setShowAsAction(int actionEnum) {}
   public MenuItem setTitle(CharSequence title) { return this; }
   public MenuItem setTitle(int title) { return this; }
   public MenuItem setTitleCondensed(CharSequence title) { return this; }
   public MenuItem setIcon(Drawable icon) { return this; }
   public MenuItem setIcon(int iconRes) { return this; }
   public MenuItem setIntent(Intent intent) { return this; }
   public MenuItem setShortcut(char numericChar, char alphaChar) { return this; }
   public MenuItem setNumericShortcut(char numericChar) { return this; }
   public MenuItem setAlphabeticShortcut(char alphaChar) { return this; }
   public MenuItem setCheckable(boolean checkable) { return this; }
   public MenuItem setChecked(boolean checked) { return this; }
   public MenuItem setVisible(boolean visible) { return this; }
   public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener listener) { return this; }
   public MenuItem setShowAsActionFlags(int actionEnum) { return this; }
   public MenuItem setActionView(View view) { return this; }
   public MenuItem setActionView(int resId) { return this; }
   public MenuItem setActionProvider(ActionProvider actionProvider) { return this; }
   public MenuItem setOnActionExpandListener(OnActionExpandListener listener) { return this; }
}
