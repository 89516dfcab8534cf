/*
 * Wraps a MediaPlayer bound to a SurfaceView. The constructor registers SurfaceCallbacks on the
 * view's holder, sets the URL and prepares asynchronously; the prepared listener marks the stream
 * prepared and starts playback. setVideoSurface and onSurfaceSizeChanged take surface updates, and
 * isLive reads the duration only once prepared. release unregisters the callbacks and frees the
 * player, after which prepared is false again.
 */
package unnamed;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

// Plays one URL through MediaPlayer on a SurfaceView; starts as soon as it is prepared.
public final class MediaStream {
   public final MediaPlayer player = new MediaPlayer();
   public boolean prepared;
   public boolean usesHolderSurface;
   public Surface ownedSurface;
   public int surfaceWidth;
   public int surfaceHeight;
   private final SurfaceHolder holder;
   private final SurfaceCallbacks callbacks = new SurfaceCallbacks(this);

   public MediaStream(String url, SurfaceView view) {
      this.usesHolderSurface = true;
      this.holder = view.getHolder();
      this.holder.addCallback(this.callbacks);
      // The listener is set before prepareAsync, so a preparation that completes quickly cannot be
      // missed.
      this.player.setOnPreparedListener(mp -> {
         this.prepared = true;
         mp.start();
      });
      try {
         this.player.setDataSource(url);
         this.player.prepareAsync();
      } catch (IOException e) {
         // An unreadable URL leaves the stream unprepared: no duration, shown as live.
         Log.w("MediaStream", e);
      }
   }

   public void setVideoSurface(Surface surface) {
      // The new surface is set before the old owned one is released, so the player is never left
      // holding a released surface.
      this.player.setSurface(surface);
      // A surface made from a texture is ours, so it is released once something replaces it.
      if (this.ownedSurface != null) {
         this.ownedSurface.release();
         this.ownedSurface = null;
      }
   }

   public void onSurfaceSizeChanged(int width, int height) {
      this.surfaceWidth = width;
      this.surfaceHeight = height;
   }

   // MediaPlayer gives no duration (-1) for a live stream.
   public boolean isLive() {
      // prepared is checked first, so getDuration is never called before preparation has finished
      // or after release.
      return this.prepared && this.player.getDuration() <= 0;
   }

   public void release() {
      // The holder outlives the player (its surface is destroyed after onDestroy).
      this.holder.removeCallback(this.callbacks);
      this.player.release();
      // After release, isLive is false again.
      this.prepared = false;
   }
}
