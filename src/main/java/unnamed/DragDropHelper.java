/*
 * Delivers the clip carried by a drop event to a view through ViewContentCompat.receiveContent,
 * tagged as drag-and-drop content, after requesting the activity's drag permissions. Both methods
 * build the content the same way: CompatHolder from Android S on, and before that a
 * ContentInfoBuilderCompat whose fields are set directly. The TextView variant also moves the
 * caret to the drop point before delivering the clip.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.ContentInfo;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public abstract class DragDropHelper {
   public static boolean handleDragIntoTextView(DragEvent event, TextView textView, Activity activity) {
      activity.requestDragAndDropPermissions(event);
      int offset = textView.getOffsetForPosition(event.getX(), event.getY());
      textView.beginBatchEdit();
      try {
            // The cast requires the view's text to be Spannable; otherwise it throws and the drop
            // is not handled.
            Spannable spannable = (Spannable) textView.getText();
            // The caret is placed at the character offset under the drop coordinates, so content
            // inserted at the selection lands where the user dropped it.
            Selection.setSelection(spannable, offset);
            ClipData clipData = event.getClipData();
            ContentBuilder contentInfoBuilder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                  contentInfoBuilder = new CompatHolder(clipData, ContentInfo.SOURCE_DRAG_AND_DROP);
            } else {
                  ContentInfoBuilderCompat compatBuilder = new ContentInfoBuilderCompat();
                  contentInfoBuilder = compatBuilder;
                  compatBuilder.clip = clipData;
                  compatBuilder.source = ContentInfo.SOURCE_DRAG_AND_DROP;
            }
            ViewContentCompat.receiveContent(textView, contentInfoBuilder.build());
            // True is returned whenever no exception occurs, whatever receiveContent did with the
            // clip.
            return true;
      } finally {
            // This runs even if receiving throws, so every beginBatchEdit is matched by an
            // endBatchEdit.
            textView.endBatchEdit();
      }
   }
   public static boolean handleDragOnView(DragEvent event, View view, Activity activity) {
      activity.requestDragAndDropPermissions(event);
      ClipData clipData = event.getClipData();
      ContentBuilder contentInfoBuilder;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            contentInfoBuilder = new CompatHolder(clipData, ContentInfo.SOURCE_DRAG_AND_DROP);
      } else {
            ContentInfoBuilderCompat compatBuilder = new ContentInfoBuilderCompat();
            contentInfoBuilder = compatBuilder;
            compatBuilder.clip = clipData;
            compatBuilder.source = ContentInfo.SOURCE_DRAG_AND_DROP;
      }
      ViewContentCompat.receiveContent(view, contentInfoBuilder.build());
      return true;
   }
}
