/*
 * Runs on a worker thread. It downloads the guide at epgUrl into epg.xml in the app cache, closing
 * both streams and disconnecting even when the copy fails, then turns channelData into a map from
 * channel id to group. EpgBridge.parseEpgFile fills the programmes map from that file and map, and
 * the JSON text of the result goes to a SaveEpgRunnable run on this same thread. A failure in the
 * network, the JSON or the parsing is logged and stops the task, so nothing is saved then.
 */
package unnamed;

import android.util.Log;

import cz.iptveasy.iptveasyplayermobile.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

// Downloads the XMLTV guide, keeps the programmes of the given channels and stores them as JSON.
public final class EpgDownloadTask implements Runnable {
   public final EpgBridge bridge;
   public final String epgUrl;
   public final String channelData;
   public final MainActivity activity;
   public EpgDownloadTask(EpgBridge bridge, String epgUrl, String channelData, MainActivity activity) {
      this.bridge = bridge;
      this.epgUrl = epgUrl;
      this.channelData = channelData;
      this.activity = activity;
   }
   @Override
   public void run() {
      try {
         // The same file name is used every time, so each run overwrites the previous download.
         File xml = new File(this.activity.getCacheDir(), "epg.xml");
         // For an HTTP error status, getInputStream throws, and the catch below logs it.
         HttpURLConnection connection = (HttpURLConnection) new URL(this.epgUrl).openConnection();
         try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(xml)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1, so memory use does not grow with the
            // size of the guide.
            for (int n; (n = in.read(buffer)) != -1; ) {
               out.write(buffer, 0, n);
            }
         } finally {
            connection.disconnect();
         }
         // channelData: channel id -> group name; a JSON null group stays null (parseEpgFile's fallback group).
         JSONObject channels = new JSONObject(this.channelData);
         HashMap<String, String> groups = new HashMap<>();
         for (Iterator<String> ids = channels.keys(); ids.hasNext(); ) {
            String id = ids.next();
            // {"c1":"News","c2":null} gives c1 -> "News" and c2 -> null.
            groups.put(id, channels.isNull(id) ? null : channels.getString(id));
         }
         HashMap<String, HashMap<String, ?>> programmes = new HashMap<>();
         EpgBridge.parseEpgFile(xml, groups, programmes);
         // JSONObject(Map) turns the nested maps and lists into objects and arrays.
         new SaveEpgRunnable(this.bridge, new JSONObject(programmes).toString(), (byte) 1).run();
      } catch (Exception e) {
         // Runs on a worker thread: nobody to throw to.
         Log.e("EpgDownloadTask", "cannot load the guide from " + this.epgUrl, e);
      }
   }
}
