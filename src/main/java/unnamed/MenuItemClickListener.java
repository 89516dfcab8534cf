package unnamed;

/**
 * Marks the toolbar's item click listener. CompatHolder.onMenuItemSelected does the click handling.
 */
public interface MenuItemClickListener {
}
