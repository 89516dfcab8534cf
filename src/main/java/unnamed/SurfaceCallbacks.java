/*
 * Links texture and holder surface events to one MediaStream. A texture becomes a new Surface that
 * the stream keeps as ownedSurface, while a holder's surface is used only when usesHolderSurface
 * is set. Size changes always reach the stream, and destruction reports a size of 0 by 0.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class SurfaceCallbacks implements PlaybackListener, SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
   public final MediaStream owner;

   public SurfaceCallbacks(MediaStream owner) {
      this.owner = owner;
   }

   @Override
   public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
      // The stream records this Surface as ownedSurface after it is set as the video surface.
      Surface surface = new Surface(texture);
      MediaStream stream = this.owner;
      stream.setVideoSurface(surface);
      stream.ownedSurface = surface;
      stream.onSurfaceSizeChanged(width, height);
   }

   @Override
   public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
      MediaStream stream = this.owner;
      stream.setVideoSurface(null);
      stream.onSurfaceSizeChanged(0, 0);
      // Returning true lets the TextureView release the SurfaceTexture after the stream drops the
      // surface.
      return true;
   }

   @Override
   public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
      this.owner.onSurfaceSizeChanged(width, height);
   }

   @Override
   public final void onSurfaceTextureUpdated(SurfaceTexture texture) {
   }

   @Override
   public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      this.owner.onSurfaceSizeChanged(width, height);
   }

   @Override
   public final void surfaceCreated(SurfaceHolder holder) {
      MediaStream stream = this.owner;
      if (stream.usesHolderSurface) {
         stream.setVideoSurface(holder.getSurface());
      }
   }

   @Override
   public final void surfaceDestroyed(SurfaceHolder holder) {
      MediaStream stream = this.owner;
      if (stream.usesHolderSurface) {
         stream.setVideoSurface(null);
      }

      // Runs even when the holder surface was not in use, so the stream always sees the loss of
      // size.
      stream.onSurfaceSizeChanged(0, 0);
   }
}
