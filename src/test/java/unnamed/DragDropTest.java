/*
 * Tests how DragDropHelper hands a drop event to a text field and to a plain view, and tests
 * CompatHolder used as a content builder. Every drop is built by drop() from the shared two-item
 * clip. The text test drops twice at the same offset, once at the configured SDK level and once
 * with SDK_INT forced to 30, so the second insertion goes through the compat path. The view test
 * records the payload its receive-content listener gets.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.ContentInfo;
import android.view.DragEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.util.ReflectionHelpers;

// Native graphics measure text, so a drop point maps to a real offset.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DragDropTest {
   private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
   /**
    * The clip starts with the single item "X"; the instance initializer below adds "Y", so every
    * drop carries both items and inserts "X\nY".
    */
   private final ClipData clip = ClipData.newPlainText("t", "X");

   {
      clip.addItem(new ClipData.Item("Y"));
   }

   private DragEvent drop(float x, float y) {
      return DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setX(x).setY(y).setClipData(clip).build();
   }

   @Test
   public void dropIntoEditTextLandsAtDropOffset() {
      EditText edit = new EditText(activity);
      edit.setText("abcdef");
      activity.setContentView(edit);
      // Layout only exists after the looper has run the pending traversal; getLayout() is needed
      // on the next line.
      shadowOf(Looper.getMainLooper()).idle();
      // Left padding plus the horizontal position of character offset 3 targets the gap between
      // "abc" and "def"; the y value sits one pixel below the top padding, on the first line.
      float x = edit.getTotalPaddingLeft() + edit.getLayout().getPrimaryHorizontal(3);
      assertTrue(DragDropHelper.handleDragIntoTextView(drop(x, edit.getTotalPaddingTop() + 1), edit, activity));
      assertEquals("abcX\nYdef", edit.getText().toString());
      // Before SDK 31 the compat path puts the same line break between the items.
      ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
      try {
         assertTrue(DragDropHelper.handleDragIntoTextView(drop(x, edit.getTotalPaddingTop() + 1), edit, activity));
      } finally {
         // Runs even if the drop throws, so SDK_INT is put back to 35 for the rest of the test.
         ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
      }
      // The second drop lands at the same offset, before the first insertion's "X", giving
      // "abcX\nY" followed by "X\nYdef".
      assertEquals("abcX\nYX\nYdef", edit.getText().toString());
   }

   @Test
   public void dropOnViewReachesListenerWithDragSource() {
      View view = new View(activity);
      ContentInfo[] got = new ContentInfo[1];
      // The listener keeps the payload it is given; returning null tells the platform the whole
      // payload was consumed.
      view.setOnReceiveContentListener(new String[] {"text/*"}, (v, payload) -> {
         got[0] = payload;
         return null;
      });
      assertTrue(DragDropHelper.handleDragOnView(drop(0, 0), view, activity));
      assertSame(clip, got[0].getClip());
      assertEquals(ContentInfo.SOURCE_DRAG_AND_DROP, got[0].getSource());
   }

   @Test
   public void builderHolderBuildsContentHolder() {
      Uri link = Uri.parse("a:b");
      CompatHolder builder = new CompatHolder(clip, 2);
      builder.setFlags(1);
      builder.setLinkUri(link);
      builder.setExtras(new Bundle());
      // Source 2 comes from the constructor and flags 1 from setFlags; build() returns a wrapper
      // whose content field holds the resulting CompatHolder.
      CompatHolder info = (CompatHolder) builder.build().content;
      assertSame(clip, info.getClip());
      assertEquals(1, info.getFlags());
      assertEquals(2, info.getSource());
      assertSame(link, info.getWrapped().getLinkUri());
      assertNotNull(info.getWrapped().getExtras());
      // toString() wraps the string of the wrapped object in "ContentInfoCompat{...}".
      assertEquals("ContentInfoCompat{" + info.getWrapped() + "}", info.toString());
   }
}
