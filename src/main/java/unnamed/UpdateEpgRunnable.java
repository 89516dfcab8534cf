/*
 * Starts an ACTION_VIEW intent for the URL from the given activity, so the system picks the app
 * that handles it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import cz.iptveasy.iptveasyplayermobile.MainActivity;

// Hands the update URL to the system (browser or installer) on the UI thread.
public final class UpdateEpgRunnable implements Runnable {
   public final byte kind;
   public final EpgBridge bridge;
   public final MainActivity activity;
   public final String url;
   public UpdateEpgRunnable(EpgBridge bridge, MainActivity activity, String url, byte kind) {
      this.kind = kind;
      this.bridge = bridge;
      this.activity = activity;
      this.url = url;
   }
   @Override
   public void run() {
      // When no app handles the URI, startActivity throws ActivityNotFoundException, which is not
      // caught here.
      this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
   }
}
