// Stands in for AndroidX AppCompat's ActionMenuView.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import unnamed.ActionMenuPresenter;
import unnamed.MenuItemClickListener;
import unnamed.ToolbarMenuCallbacks;

public class ActionMenuView extends LinearLayout {
   public ActionMenuPresenter presenter;
   public MenuItemClickListener menuItemClickListener;
   public ToolbarMenuCallbacks menuBuilderCallback;

   /**
    * Only runs the LinearLayout constructor, unlike AppCompat's ActionMenuView, which also turns
    * off baseline alignment and sizes its menu cells.
    */
   public ActionMenuView(Context context) {
      super(context);
   }
}
