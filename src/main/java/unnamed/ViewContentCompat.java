/*
 * Delivers a content payload to a view, choosing the path by SDK level; on older levels, views
 * that are not editable TextViews ignore it.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.TextView;

public final class ViewContentCompat {
   /**
    * From SDK 31 the view's own receiver (its listener, else onReceiveContent) takes the content.
    * Before that only an editable TextView takes it: the items' texts, a line break between
    * each two as the platform puts them, replace the selection.
    */
   public static void receiveContent(View view, ContentPayload payload) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
         // The payload's wrapped platform object is what performReceiveContent accepts.
         view.performReceiveContent(payload.content.getWrapped());
      } else if (view instanceof TextView && ((TextView) view).getText() instanceof Editable) {
         Editable text = (Editable) ((TextView) view).getText();
         ClipData clip = payload.content.getClip();
         for (int i = 0; i < clip.getItemCount(); i++) {
            CharSequence itemText = clip.getItemAt(i).coerceToText(view.getContext());
            // Example: items "a" and "b" into empty text with the cursor at 0 give "a", then the
            // cursor moves past it and "\nb" follows, giving "a\nb".
            text.replace(Selection.getSelectionStart(text), Selection.getSelectionEnd(text), i == 0 ? itemText : "\n" + itemText);
         }
      }
   }
}
