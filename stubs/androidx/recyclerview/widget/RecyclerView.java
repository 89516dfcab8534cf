// Stands in for AndroidX RecyclerView: a ViewGroup with its item animator (O) and a pending-animations flag (o0).
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
   public unnamed.ItemAnimatorBase O;
   public boolean o0;

   public RecyclerView(Context context) {
      super(context);
   }

   @Override
   protected void onLayout(boolean changed, int l, int t, int r, int b) {
   }
}
