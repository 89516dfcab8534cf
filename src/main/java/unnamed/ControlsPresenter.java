/*
 * Sets the controls' content description from a MediaStream's playing state and URL.
 */
package unnamed;

import android.view.View;

// Keeps the player controls describing what plays, for accessibility services.
public final class ControlsPresenter {
   public final View controls;

   public ControlsPresenter(View controls) {
      this.controls = controls;
   }

   public void showStream(MediaStream stream, String url) {
      // A playing stream at URL u reads "Playing u"; the state is read once per call, so it must
      // be called again after play or pause.
      this.controls.setContentDescription((stream.player.isPlaying() ? "Playing " : "Paused ") + url);
   }
}
