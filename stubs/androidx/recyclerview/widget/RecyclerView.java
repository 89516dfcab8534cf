// Stands in for AndroidX RecyclerView: a ViewGroup with its item animator and a flag for a posted animator run.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
   public unnamed.ItemAnimatorBase itemAnimator;
   public boolean postedAnimatorRunner;

   public RecyclerView(Context context) {
      super(context);
   }

   /**
    * Lays out nothing, unlike the real RecyclerView, whose layout manager places its children.
    */
   @Override
   protected void onLayout(boolean changed, int l, int t, int r, int b) {
   }
}
