/*
 * Discovers renderers and lets the user choose one. pick reads the SSDP host and port from
 * resources, runs search on a WorkerThread and then shows a dialog of friendly names on the UI
 * thread. search sends one M-SEARCH for AVTransport, collects distinct LOCATION headers for two
 * seconds and resolves each through CompatHolder.fetchRenderer. The chosen renderer goes into the
 * static picked field, which CastUrlRunnable reads; run is pick with no follow-up.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.res.Resources;

import cz.iptveasy.iptveasyplayermobile.MainActivity;
import cz.iptveasy.iptveasyplayermobile.R;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Finds DLNA renderers with an SSDP search and lets the user pick one in a dialog (openCastMenu).
public final class CastMenuRunnable implements Runnable {
   // The renderer picked last; casts go there.
   public static volatile DlnaRenderer picked;
   /**
    * Case-insensitive and multiline, so the header matches at the start of any line; group 1 is
    * the first run of non-space characters after the colon.
    */
   private static final Pattern LOCATION = Pattern.compile("(?im)^LOCATION:\\s*(\\S+)");
   public final EpgBridge bridge;
   public final byte kind;

   public CastMenuRunnable(EpgBridge bridge, byte kind) {
      this.bridge = bridge;
      this.kind = kind;
   }

   @Override
   public void run() {
      // A null follow-up means the menu only stores the choice.
      pick(this.bridge, null);
   }

   // Searches off the UI thread (no network on it), lists the names, keeps the pick, then runs then.
   static void pick(EpgBridge bridge, Runnable then) {
      MainActivity activity = bridge.activity2;
      Resources res = activity.getResources();
      String host = res.getString(R.string.ssdp_host);
      int port = res.getInteger(R.integer.ssdp_port);
      new WorkerThread(() -> {
         List<DlnaRenderer> found = search(host, port);
         String[] names = new String[found.size()];
         for (int i = 0; i < names.length; i++) {
            names[i] = found.get(i).friendlyName;
         }
         // The dialog is built on the UI thread with the activity as its context, after the search
         // has finished.
         activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
               .setTitle(found.isEmpty() ? "No TV found" : "Cast to")
               .setItems(names, (dialog, which) -> {
                  // which indexes names, which was filled from found in the same order.
                  picked = found.get(which);
                  // Null when started from run; a CastUrlRunnable when started from a cast, which
                  // then casts to the renderer just picked.
                  if (then != null) {
                     then.run();
                  }
               }).show());
      }).start();
   }

   // Sends one M-SEARCH and reads answers for 2 seconds; each new LOCATION goes through fetchRenderer.
   static List<DlnaRenderer> search(String host, int port) {
      List<DlnaRenderer> found = new ArrayList<>();
      // Devices that answer more than once with the same LOCATION are fetched only once.
      Set<String> seen = new LinkedHashSet<>();
      try (DatagramSocket socket = new DatagramSocket()) {
         // MX 1 asks devices to answer within a second; ST limits answers to AVTransport services.
         byte[] query = ("M-SEARCH * HTTP/1.1\r\nHOST: " + host + ":" + port + "\r\nMAN: \"ssdp:discover\"\r\nMX: 1\r\n"
               + "ST: urn:schemas-upnp-org:service:AVTransport:1\r\n\r\n").getBytes(StandardCharsets.UTF_8);
         socket.send(new DatagramPacket(query, query.length, InetAddress.getByName(host), port));
         // The deadline is fixed once, after the send; every receive waits only for what is left
         // of it.
         long end = System.currentTimeMillis() + 2000;
         // An answer longer than 4096 bytes is cut to the buffer size.
         byte[] buffer = new byte[4096];
         // The loop runs only while left is positive, which matters because setSoTimeout(0) would
         // mean waiting forever.
         for (long left; (left = end - System.currentTimeMillis()) > 0; ) {
            // With no more answers, receive throws SocketTimeoutException at the deadline, which
            // the catch below turns into the end of the search.
            socket.setSoTimeout((int) left);
            DatagramPacket answer = new DatagramPacket(buffer, buffer.length);
            socket.receive(answer);
            // Only the received length is decoded, since the buffer is reused and may hold bytes
            // of an earlier, longer answer.
            Matcher m = LOCATION.matcher(new String(buffer, 0, answer.getLength(), StandardCharsets.UTF_8));
            if (m.find() && seen.add(m.group(1))) {
               // The fetch runs inside the two-second window, so a slow fetch leaves less time for
               // further answers.
               DlnaRenderer renderer = CompatHolder.fetchRenderer(m.group(1));
               // A location that gives no renderer is dropped but stays in seen, so its repeats
               // are not fetched again.
               if (renderer != null) {
                  found.add(renderer);
               }
            }
         }
      } catch (Exception e) {
         // A timeout ends the search; what was found so far is kept.
      }
      // Any failure, even in the send, returns what was found so far, which may be an empty list.
      return found;
   }
}
