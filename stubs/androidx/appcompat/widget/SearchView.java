// Stands in for AndroidX AppCompat's SearchView, with just its SearchAutoComplete text field.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

/**
 * This is a plain class here, whereas AppCompat's SearchView is itself a view group.
 */
public class SearchView {
   public static class SearchAutoComplete extends AutoCompleteTextView {
      public boolean hasPendingShowSoftInputRequest;

      public SearchAutoComplete(Context context) {
         super(context);
      }
   }
}
