/*
 * Robolectric tests that drive casting through the WebView's JavaScript bridge against a local
 * renderer, which answers discovery for two named devices and records the actions and URIs each
 * device receives. A second test serves device descriptions from a local HTTP server to check how
 * CompatHolder.fetchRenderer parses them. Discovery and network work run off the main thread, so
 * the await helper idles the main looper between polls to let dialogs and posted UI work happen.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import cz.iptveasy.iptveasyplayermobile.MainActivity;
import cz.iptveasy.iptveasyplayermobile.R;

import dlna.StandInRenderer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CastTest {
   /**
    * The query holds & and angle brackets, which are special in XML, so the assertions check that
    * the renderer still receives the URL unchanged.
    */
   private static final String URL = "http://127.0.0.1/live.m3u8?a=1&b=<2>";
   private MainActivity activity;
   private EpgBridge bridge;

   @Before
   public void launch() {
      // picked is static and outlives a test, so a device chosen in one test would otherwise skip
      // the dialog in the next.
      CastMenuRunnable.picked = null;
      activity = Robolectric.buildActivity(MainActivity.class).setup().get();
      // The bridge is the object the activity registered on its WebView under the name "Android".
      bridge = (EpgBridge) shadowOf(activity.webView).getJavascriptInterface("Android");
   }

   // Idles the main looper until get() gives non-null; bounded to 10 s.
   private static <T> T await(Supplier<T> get) throws InterruptedException {
      // Each round first idles the looper, so a value produced by posted UI tasks is seen before
      // sleeping.
      for (int i = 0; i < 100; i++) {
         shadowOf(Looper.getMainLooper()).idle();
         T value = get.get();
         if (value != null) {
            return value;
         }
         Thread.sleep(100);
      }
      throw new AssertionError("timed out");
   }

   private static List<String> awaitCast(StandInRenderer tv, String name) throws InterruptedException {
      // Waits until the device has received exactly two actions, then returns them for the order
      // check.
      return await(() -> tv.actions.containsKey(name) && tv.actions.get(name).size() == 2 ? tv.actions.get(name) : null);
   }

   private StandInRenderer tv() throws Exception {
      // Listens on the app's SSDP port resource and announces the two devices in this order, which
      // the dialog's item order reflects.
      return new StandInRenderer(activity.getResources().getInteger(R.integer.ssdp_port), "Living room", "Bedroom");
   }

   @Test
   public void menuListsRenderersAndCastGoesToThePickedOne() throws Exception {
      try (StandInRenderer tv = tv()) {
         // The dialog appears only after discovery, hence the await instead of a direct lookup.
         bridge.openCastMenu();
         AlertDialog dialog = await(ShadowAlertDialog::getLatestAlertDialog);
         assertArrayEquals(new CharSequence[] {"Living room", "Bedroom"}, shadowOf(dialog).getItems());
         // Index 1 is "Bedroom", which becomes the stored pick.
         shadowOf(dialog).clickOnItem(1);

         // With a device already picked, casting goes straight to it without another dialog.
         bridge.openCastWithUrl(URL);
         assertEquals(List.of("SetAVTransportURI", "Play"), awaitCast(tv, "Bedroom"));
         assertEquals(URL, tv.uris.get("Bedroom"));
         // null means "Living room" received no action at all.
         assertNull(tv.actions.get("Living room"));
      }
   }

   @Test
   public void castWithoutPickAsksFirst() throws Exception {
      try (StandInRenderer tv = tv()) {
         // No device is picked after launch, so casting must show the chooser first.
         bridge.openCastWithUrl(URL);
         // Index 0 picks "Living room", and the pending cast then proceeds to it.
         shadowOf(await(ShadowAlertDialog::getLatestAlertDialog)).clickOnItem(0);
         assertEquals(List.of("SetAVTransportURI", "Play"), awaitCast(tv, "Living room"));
         assertEquals(URL, tv.uris.get("Living room"));
      }
   }

   @Test
   public void fetchRendererBranches() throws Exception {
      // Port 0 lets the system choose a free port, read back below for the base URL.
      HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      server.createContext("/", exchange -> {
         String path = exchange.getRequestURI().getPath();
         // "/plain" offers only RenderingControl with a name; every other path offers AVTransport
         // with no name, its control URL padded with spaces, and "/rel" uses the relative "av"
         // instead of "/av".
         byte[] body = (path.equals("/plain")
               ? "<root><friendlyName>Radio</friendlyName><serviceType>urn:schemas-upnp-org:service:RenderingControl:1"
                     + "</serviceType><controlURL>/rc</controlURL></root>"
               : "<root><serviceType>urn:schemas-upnp-org:service:AVTransport:1</serviceType>"
                     + "<controlURL> " + (path.equals("/rel") ? "av" : "/av") + " </controlURL></root>").getBytes(StandardCharsets.UTF_8);
         // The exact length is sent so the client reads the whole body.
         exchange.sendResponseHeaders(200, body.length);
         exchange.getResponseBody().write(body);
         exchange.close();
      });
      server.start();
      String base = "http://127.0.0.1:" + server.getAddress().getPort();
      try {
         // A device without AVTransport cannot take a cast, so no renderer is returned.
         assertNull(CompatHolder.fetchRenderer(base + "/plain"));
         DlnaRenderer unnamed = CompatHolder.fetchRenderer(base + "/unnamed");
         // With no friendlyName in the description, the name falls back to "Smart TV".
         assertEquals("Smart TV", unnamed.friendlyName);
         // The spaces around the control URL are trimmed before it is resolved against the base.
         assertEquals(base + "/av", unnamed.controlUrl);
         // A relative control URL without a leading slash resolves against the description's location.
         assertEquals(base + "/av", CompatHolder.fetchRenderer(base + "/rel").controlUrl);
      } finally {
         server.stop(0);
      }
      // With the server stopped, the failed fetch gives null instead of throwing.
      assertNull(CompatHolder.fetchRenderer(base + "/unnamed"));
   }
}
