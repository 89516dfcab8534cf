/*
 * Overwrites the guide file on every run with the JSON encoded as UTF-8. The directory comes from
 * the bridge's activity2 field. An IOException is only logged, never rethrown.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

// Writes the guide JSON to filesDir/epg_aktualni.json, the file nacistEpgJson and the player read.
public final class SaveEpgRunnable implements Runnable {
   public final byte kind;
   public final EpgBridge bridge;
   public final String json;
   public SaveEpgRunnable(EpgBridge bridge, String json, byte kind) {
      this.kind = kind;
      this.bridge = bridge;
      this.json = json;
   }
   @Override
   public void run() {
      // FileOutputStream truncates the file on open, so a failed write can leave it empty or
      // partial; try-with-resources closes the stream on both paths.
      try (FileOutputStream out = new FileOutputStream(new File(this.bridge.activity2.getFilesDir(), "epg_aktualni.json"))) {
         out.write(this.json.getBytes(StandardCharsets.UTF_8));
      } catch (IOException e) {
         // Runs on a worker thread: nobody to throw to.
         Log.e("SaveEpgRunnable", "cannot save the guide", e);
      }
   }
}
