package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * A read view of content: clip, flags, source and the optional platform ContentInfo.
 */
public interface ContentSource {
   ClipData getClip();

   int getFlags();

   int getSource();

   ContentInfo getWrapped();
}
