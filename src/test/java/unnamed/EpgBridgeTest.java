/*
 * Drives EpgBridge, the object MainActivity registers on its WebView under the name "Android". The
 * test checks that the bundled page calls each bridge method, that startUpdate and closeApp act on
 * the activity, that guide JSON is saved to, read from and deleted in epg_aktualni.json, and that
 * a download job fetches XMLTV from a local HttpServer, filters it and stores grouped JSON. Saving
 * and downloading finish on a worker thread, so the tests poll the guide file through awaitGuide()
 * instead of reading it straight away.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.sun.net.httpserver.HttpServer;
import cz.iptveasy.iptveasyplayermobile.MainActivity;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EpgBridgeTest {
   private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
   /**
    * Taken from the interface registered on the shadow WebView, so the tests call the same
    * instance the page would.
    */
   private final EpgBridge bridge = (EpgBridge) shadowOf(activity.webView).getJavascriptInterface("Android");
   private final File file = new File(activity.getFilesDir(), "epg_aktualni.json");

   // The jobs run on a WorkerThread: wait (bounded) until the guide file holds something.
   private String awaitGuide() throws InterruptedException {
      // At most 100 polls of 100 ms, roughly 10 s; after that it returns whatever is there, so a
      // stalled job fails on the next assertion instead of hanging.
      for (int i = 0; i < 100 && bridge.nacistEpgJson().isEmpty(); i++) {
         Thread.sleep(100);
      }
      return bridge.nacistEpgJson();
   }

   @Test
   public void webUiCallsTheBridgeClosesAndHandsOnUpdates() throws Exception {
      assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
      assertEquals("file:///android_asset/index.html", shadowOf(activity.webView).getLastLoadedUrl());
      String page = TextReaders.readText(new InputStreamReader(activity.getAssets().open("index.html"), StandardCharsets.UTF_8));
      // Each name must appear in the page text as "Android.<name>(", which proves the HTML
      // actually calls that bridge method.
      for (String m : new String[]{"closeApp", "nacistEpgJson", "ulozitEpgJson", "stahnoutAParsovatEpgNativne",
            "openPlayer", "openCastMenu", "openCastWithUrl", "startUpdate"}) {
         assertTrue(m, page.contains("Android." + m + "("));
      }
      // An empty URL starts no activity; a real URL opens an ACTION_VIEW intent carrying that URL.
      bridge.startUpdate("");
      assertNull(shadowOf(activity).getNextStartedActivity());
      bridge.startUpdate("http://127.0.0.1/app.apk");
      Intent intent = shadowOf(activity).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, intent.getAction());
      assertEquals("http://127.0.0.1/app.apk", intent.getDataString());
      bridge.closeApp();
      assertTrue(activity.isFinishing());
   }

   @Test
   public void storedGuideIsSavedReadAndDeleted() throws Exception {
      assertEquals("", bridge.nacistEpgJson());
      // The call returns true at once, but the text can only be read back after the worker has
      // written it, hence awaitGuide().
      assertTrue(bridge.ulozitEpgJson("{\"Zpr\u00e1vy\":{}}"));
      assertEquals("{\"Zpr\u00e1vy\":{}}", awaitGuide());
      // A whitespace-only payload leaves no file behind, and a read then yields the empty string.
      assertTrue(bridge.ulozitEpgJson(" "));
      assertFalse(file.exists());
      assertEquals("", bridge.nacistEpgJson());
   }

   @Test
   public void guideIsDownloadedFilteredAndStored() throws Exception {
      // Now is truncated to whole seconds because XMLTV times carry seconds only, so parsed start
      // and stop come back equal to these millisecond values. h is one hour and d one day, in
      // milliseconds.
      long now = System.currentTimeMillis() / 1000 * 1000, h = 3600000, d = 24 * h;
      SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
      f.setTimeZone(TimeZone.getTimeZone("UTC"));
      // Five programmes: one running now on "a", one that ended eight days ago on "a", one
      // tomorrow on "b" with no title or description, one four days ahead on "b", and one on the
      // unmapped channel "x". Only the first and the third should be stored.
      String xml = "<tv>"
            + prog(f, "a", now - h, now + h, "<title> News at one </title><desc>Daily</desc>")
            + prog(f, "a", now - 9 * d, now - 8 * d, "<title>Too old</title>")
            + prog(f, "b", now + d, now + d + h, "")
            + prog(f, "b", now + 4 * d, now + 5 * d, "<title>Too late</title>")
            + prog(f, "x", now - h, now + h, "<title>Unknown</title>") + "</tv>";
      // Port 0 lets the OS pick a free port, which is read back with getAddress().getPort() to
      // build the URL.
      HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      server.createContext("/epg.xml", ex -> {
         byte[] body = xml.getBytes(StandardCharsets.UTF_8);
         ex.sendResponseHeaders(200, body.length);
         ex.getResponseBody().write(body);
         ex.close();
      });
      server.start();
      try {
         bridge.stahnoutAParsovatEpgNativne(" ", "{}");
         bridge.stahnoutAParsovatEpgNativne("http://127.0.0.1:" + server.getAddress().getPort() + "/epg.xml",
               "{\"a\":\"News\",\"b\":null}");
         JSONObject guide = new JSONObject(awaitGuide());
         assertEquals(2, guide.length());
         JSONObject news = guide.getJSONObject("News");
         assertEquals(1, news.length());
         // The title is stored trimmed, without the spaces around " News at one ".
         assertEquals(entry("News at one", "Daily", now - h, now + h), news.getJSONArray("a").toString());
         JSONArray others = guide.getJSONObject("Ostatn\u00ed / Others").getJSONArray("b");
         // The missing title and description are replaced with the Czech defaults.
         assertEquals(entry("Bez n\u00e1zvu", "Popis nen\u00ed k dispozici.", now + d, now + d + h), others.toString());
         // The blank URL started no job, so no download failed.
         assertTrue(ShadowLog.getLogsForTag("EpgDownloadTask").isEmpty());
      } finally {
         server.stop(0);
      }
   }

   private static String prog(SimpleDateFormat f, String channel, long start, long stop, String inner) {
      // Times are formatted in UTC with an explicit +0000 offset, so the parsed values match the
      // millisecond inputs.
      return "<programme channel=\"" + channel + "\" start=\"" + f.format(start) + " +0000\" stop=\""
            + f.format(stop) + " +0000\">" + inner + "</programme>";
   }

   /**
    * Builds the one-entry array expected for a channel, serialised with org.json so it can be
    * compared to the bridge's output as a string.
    */
   private static String entry(String title, String desc, long start, long stop) throws Exception {
      return new JSONArray().put(new JSONObject().put("title", title).put("desc", desc).put("start", start).put("stop", stop)).toString();
   }
}
