/*
 * Serves as both builder and built content: build wraps this same object in a ContentPayload, so a
 * later setFlags call also changes payloads already built. Clip and source are set directly on the
 * public fields; only flags go through the builder interface.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * The builder before SDK 31, which is also the content it builds: there is no platform
 * ContentInfo to wrap, so getWrapped is null.
 */
public final class ContentInfoBuilderCompat implements ContentBuilder, ContentSource {
   public ClipData clip;
   public int source;
   public int flags;

   @Override
   public ContentPayload build() {
      return new ContentPayload(this);
   }

   /**
    * The pre-31 receiver reads only the clip, so the link and extras are not kept.
    */
   @Override
   public void setLinkUri(Uri uri) {
   }

   @Override
   public void setFlags(int flags) {
      this.flags = flags;
   }

   @Override
   public void setExtras(Bundle extras) {
   }

   @Override
   public ClipData getClip() {
      return this.clip;
   }

   @Override
   public int getFlags() {
      return this.flags;
   }

   @Override
   public int getSource() {
      return this.source;
   }

   @Override
   public ContentInfo getWrapped() {
      // Readers of this content therefore go through getClip, getFlags and getSource instead of a
      // platform object.
      return null;
   }
}
