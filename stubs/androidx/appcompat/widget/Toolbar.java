// Stands in for AndroidX AppCompat's Toolbar.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

public class Toolbar extends View {
   public ActionMenuView menuView;

   public Toolbar(Context context) {
      super(context);
   }
}
