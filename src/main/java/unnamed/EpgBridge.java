/*
 * Exposes Java methods to JavaScript in a WebView: closing the app, reading, saving and deleting a
 * stored EPG JSON file, launching the player with playlist extras, and starting cast, update and
 * EPG download work. UI work is posted with runOnUiThread, while saving and EPG download are
 * handed to a WorkerThread, so those calls return before the work finishes. The static helpers
 * parse XMLTV: parseEpgFile streams programme elements, converts their times with parseEpgTime,
 * and groups the kept entries by channel group and channel.
 */
package unnamed;

import android.content.Intent;
import android.util.Xml;
import android.webkit.JavascriptInterface;

import cz.iptveasy.iptveasyplayermobile.MainActivity;
import cz.iptveasy.iptveasyplayermobile.PlayerActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

// JavaScript bridge exposed to the web UI of MainActivity.
public final class EpgBridge {
   /**
    * Used by closeApp and passed to the EPG download and update tasks, while activity2 supplies
    * the files directory, the UI thread and the context for starting the player.
    */
   public final MainActivity activity;
   public final MainActivity activity2;
   public EpgBridge(MainActivity activity, MainActivity activity2) {
      this.activity = activity;
      this.activity2 = activity2;
   }
   // Parses an XMLTV time such as "yyyyMMddHHmmss +hhmm"; returns 0 when it cannot be parsed.
   public static long parseEpgTime(String string) {
      // Null input or input shorter than 14 characters gives 0, as does any parse failure caught
      // below.
      if (string != null && string.length() >= 14) {
         try {
            String substr = string.substring(0, 14);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            // With at least 19 characters and any '+' or '-', the text from index 15 on is read as
            // an offset: a 14-digit stamp followed by ' +0100' yields the zone GMT+0100. Otherwise
            // the device's default zone is used.
            if (string.length() >= 19 && (StringHelpers.contains(string, "+", false) || StringHelpers.contains(string, "-", false))) {
               sdf.setTimeZone(TimeZone.getTimeZone("GMT" + StringHelpers.trim(string.substring(15)).toString()));
            } else {
               sdf.setTimeZone(TimeZone.getDefault());
            }
            Date res = sdf.parse(substr);
            if (res != null) {
               return res.getTime();
            }
         } catch (Exception unused) {
            return 0L;
         }
      }
      return 0L;
   }
   // Reads an XMLTV file and collects programmes of known channels into group -> channel -> list of JSON entries.
   public static void parseEpgFile(File file, HashMap channelGroups, HashMap programmes) throws IOException, IllegalAccessException,
         InvocationTargetException, JSONException, XmlPullParserException {
      long currentTimeMillis = System.currentTimeMillis();
      // keep programmes from 7 days back up to 3 days ahead
      long windowStart = currentTimeMillis - 604800000L;
      long windowEnd = currentTimeMillis + 259200000L;
      XmlPullParser parser = Xml.newPullParser();
      parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
      FileInputStream fileInputStream = new FileInputStream(file);
      try {
         parser.setInput(fileInputStream, "UTF-8");
         int eventType = parser.getEventType();
         long stop = 0L;
         boolean inProgramme = false;
         boolean channelKnown = false;
         long start = 0L;
         String title = "";
         String desc = "";
         String channel = null;
         for (; eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
            String name = parser.getName();
            if (eventType != XmlPullParser.START_TAG) {
               if (eventType != XmlPullParser.END_TAG || !StringHelpers.isEqual(name, "programme")) {
                  continue;
               }
               // A programme is emitted at its end tag only if its channel was found in
               // channelGroups and it overlaps the window, meaning it stops at or after
               // windowStart and starts at or before windowEnd. An unparseable stop becomes 0, so
               // the entry is dropped.
               if (inProgramme && channelKnown && channel != null && channel.length() != 0 && stop >= windowStart && start <= windowEnd) {
                  String group = (String) channelGroups.get(channel);
                  if (group == null) {
                     // A channel whose group value is null falls under this fallback group.
                     group = "Ostatn\u00ed / Others";
                  }
                  JSONObject jSONObject = new JSONObject();
                  // An empty title or description is replaced by fixed placeholder text.
                  jSONObject.put("title", title.length() > 0 ? title : "Bez n\u00e1zvu");
                  jSONObject.put("desc", desc.length() > 0 ? desc : "Popis nen\u00ed k dispozici.");
                  jSONObject.put("start", start);
                  jSONObject.put("stop", stop);
                  // The group and channel maps are created on first use, and repeated programmes
                  // for a channel are appended rather than merged.
                  if (!programmes.containsKey(group)) {
                     programmes.put(group, new HashMap<>());
                  }
                  HashMap map = (HashMap) programmes.get(group);
                  if (!map.containsKey(channel)) {
                     map.put(channel, new ArrayList<>());
                  }
                  ((ArrayList) map.get(channel)).add(jSONObject);
               }
               inProgramme = false;
            } else {
               if (!StringHelpers.isEqual(name, "programme")) {
                  if (inProgramme && channelKnown) {
                     if (StringHelpers.isEqual(name, "title")) {
                        // nextText consumes the text through the element's end tag, so the next
                        // event comes after it.
                        title = StringHelpers.trim(parser.nextText()).toString();
                        continue;
                     }
                     if (StringHelpers.isEqual(name, "desc")) {
                        desc = StringHelpers.trim(parser.nextText()).toString();
                     }
                  }
                  continue;
               }
               String attributeValue = parser.getAttributeValue(null, "channel");
               if (attributeValue != null) {
                  channel = StringHelpers.trim(attributeValue).toString();
               } else {
                  channel = null;
               }
               // Only channels present in channelGroups get their times parsed and their text
               // reset. An unknown channel still sets inProgramme, but channelKnown is cleared
               // below, so its children are skipped and its end tag emits nothing.
               if (channel != null && channel.length() != 0 && channelGroups.containsKey(channel)) {
                  start = parseEpgTime(parser.getAttributeValue(null, "start"));
                  stop = parseEpgTime(parser.getAttributeValue(null, "stop"));
                  title = "";
                  desc = "";
                  inProgramme = true;
                  channelKnown = true;
                  continue;
               }
               inProgramme = true;
            }
            // Reached only after a programme end tag or an unknown-channel start tag.
            // Known-channel programmes skip this line through continue, which keeps channelKnown
            // true while their children are read.
            channelKnown = false;
         }
      } catch (Throwable e) {
         // On any error the stream and the error are passed to CloseUtils.closeFinally, and the
         // error is rethrown; the normal path closes the stream below.
         CloseUtils.closeFinally(fileInputStream, e);
         throw e;
      }
      fileInputStream.close();
   }
   @JavascriptInterface public final void closeApp() {
      // Finishes this activity and those below it in the task that share its affinity.
      this.activity.finishAffinity();
   }
   @JavascriptInterface public final String nacistEpgJson() {
      try {
         File file = new File(this.activity2.getFilesDir(), "epg_aktualni.json");
         // A missing or empty file, and any exception while reading, return an empty string
         // instead of an error.
         if (!file.exists() || file.length() == 0) {
            return "";
         }
         BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8), 8192);
         String strReadText;
         try {
            strReadText = TextReaders.readText(bufferedReader);
         } catch (Throwable e) {
            CloseUtils.closeFinally(bufferedReader, e);
            throw e;
         }
         bufferedReader.close();
         return strReadText;
      } catch (Exception e) {
         e.printStackTrace();
         return "";
      }
   }

   @JavascriptInterface public final void openCastMenu() {
      // Bridge calls arrive on a WebView background thread, so UI work is posted to the main
      // thread.
      this.activity2.runOnUiThread(new CastMenuRunnable(this, (byte) 15));
   }
   @JavascriptInterface public final void openCastWithUrl(String url) {
      this.activity2.runOnUiThread(new CastUrlRunnable(url, this, (byte) 9));
   }
   @JavascriptInterface public final void openPlayer(String url, String title, String desc, String category, String playlistNames, String playlistUrls, String playlistLogos, String playlistEpg, long liveEpgStart, long liveEpgStop, String preferredAudioLang, String playlistIds, String playlistGroups) {
      Intent intent = new Intent(this.activity2, PlayerActivity.class);
      intent.putExtra("VIDEO_URL", url);
      intent.putExtra("VIDEO_TITLE", title);
      intent.putExtra("VIDEO_DESC", desc);
      intent.putExtra("CATEGORY", category);
      // Each playlist argument is a '|'-delimited string that is split into a string list extra;
      // renaming any extra key changes what the launched activity receives.
      intent.putStringArrayListExtra("PLAYLIST_NAMES", new ArrayList<>(StringHelpers.split(playlistNames, new String[]{"|"})));
      intent.putStringArrayListExtra("PLAYLIST_URLS", new ArrayList<>(StringHelpers.split(playlistUrls, new String[]{"|"})));
      intent.putStringArrayListExtra("PLAYLIST_LOGOS", new ArrayList<>(StringHelpers.split(playlistLogos, new String[]{"|"})));
      intent.putStringArrayListExtra("PLAYLIST_EPG", new ArrayList<>(StringHelpers.split(playlistEpg, new String[]{"|"})));
      intent.putStringArrayListExtra("PLAYLIST_IDS", new ArrayList<>(StringHelpers.split(playlistIds, new String[]{"|"})));
      intent.putStringArrayListExtra("PLAYLIST_GROUPS", new ArrayList<>(StringHelpers.split(playlistGroups, new String[]{"|"})));
      intent.putExtra("LIVE_EPG_START", liveEpgStart);
      intent.putExtra("LIVE_EPG_STOP",  liveEpgStop);
      intent.putExtra("PREFERRED_AUDIO_LANG", preferredAudioLang);
      this.activity2.startActivity(intent);
   }
   @JavascriptInterface public final void stahnoutAParsovatEpgNativne(String epgUrl, String channelData) {
      // A blank or whitespace-only URL is ignored; otherwise download and parsing run in
      // EpgDownloadTask on a WorkerThread.
      if (StringHelpers.trim(epgUrl).toString().length() == 0) {
         return;
      }
      new WorkerThread(new EpgDownloadTask(this, epgUrl, channelData, this.activity)).start();
   }
   @JavascriptInterface public final void startUpdate(String url) {
      // Only an empty string is rejected here; the URL is not trimmed.
      if (url.length() == 0)
         return;
      activity2.runOnUiThread(new UpdateEpgRunnable(this, this.activity, url, (byte) 3));
   }
   @JavascriptInterface public final boolean ulozitEpgJson(String json) {
      // blank JSON removes the stored file instead of saving
      if (StringHelpers.trim(json).toString().length() == 0) {
         try {
            File file = new File(this.activity2.getFilesDir(), "epg_aktualni.json");
            if (file.exists()) {
               file.delete();
            }
            // Deletion happens synchronously, and an absent file also counts as success; only an
            // exception returns false.
            return true;
         } catch (Exception unused) {
            return false;
         }
      }
      // True here means the save was handed to a WorkerThread, not that the file has been written
      // yet.
      new WorkerThread(new SaveEpgRunnable(this, json, (byte) 1)).start();
      return true;
   }
}
