// Stands in for AndroidX AppCompat's SearchView.SearchAutoComplete.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

public class SearchView$SearchAutoComplete extends AutoCompleteTextView {
   public boolean k;

   public SearchView$SearchAutoComplete(Context context) {
      super(context);
   }
}
