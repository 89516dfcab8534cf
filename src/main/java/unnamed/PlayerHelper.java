/*
 * Creates a MediaStream for a URL and surface and reads playback time through its player.
 */
package unnamed;

import android.view.SurfaceView;

// The player screen's handle on its stream; times in ms, 0 until the stream is prepared.
public final class PlayerHelper {
   public MediaStream stream;

   public PlayerHelper(String url, SurfaceView view) {
      this.stream = new MediaStream(url, view);
   }

   public long getDuration() {
      // The player is read only once the stream reports prepared.
      return this.stream.prepared ? this.stream.player.getDuration() : 0L;
   }

   public long getPosition() {
      return this.stream.prepared ? this.stream.player.getCurrentPosition() : 0L;
   }

   /**
    * release() must be the last call: stream becomes null, and any getter called afterwards throws
    * NullPointerException.
    */
   public void release() {
      this.stream.release();
      this.stream = null;
   }
}
