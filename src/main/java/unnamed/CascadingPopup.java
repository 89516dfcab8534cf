/*
 * State only: ActionMenuPresenter appends to showingMenus, HoverEnterTask cuts it back; the
 * handler is bound to the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Shows a menu with its open submenus beside it, in opening order.
 */
public final class CascadingPopup {
   public final Handler hoverHandler = new Handler(Looper.getMainLooper());
   public final ArrayList<ShowingMenuInfo> showingMenus = new ArrayList<>();
}
