/*
 * Tests PlayerActivity's info line and its surface handling under a shadow MediaPlayer. start()
 * registers fake media, launches the activity with a playlist that maps names to channel ids, and
 * idles the looper. writeGuide() stores a guide file whose programmes are placed in minutes
 * relative to the test's now, so the live line can be checked against the current programme. The
 * surface test swaps in a shadow that records the surface given to the player, then checks resize,
 * detach and release on destroy.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import cz.iptveasy.iptveasyplayermobile.PlayerActivity;
import cz.iptveasy.iptveasyplayermobile.R;
import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
   static final String LIVE = "http://127.0.0.1/live.ts";
   static final long MIN = 60_000L;
   final long now = System.currentTimeMillis();

   @Implements(MediaPlayer.class)
   public static class SurfaceShadow extends ShadowMediaPlayer {
      /**
       * The last surface passed to the player; it is null after the player detaches it.
       */
      static Surface last;

      @Implementation
      protected void _setVideoSurface(Surface surface) {
         last = surface;
      }
   }

   // Group "Sport": ct1 had a programme an hour ago, ct2 runs "News" since 15 min for 60 min.
   void writeGuide() throws Exception {
      try (FileWriter w = new FileWriter(new File(RuntimeEnvironment.getApplication().getFilesDir(), "epg_aktualni.json"))) {
         // The guide is keyed by category, then by channel id, and each programme has millisecond
         // start and stop times.
         w.write("{\"Sport\":{\"ct1\":[" + prog("Old", -120, -60) + "],\"ct2\":[" + prog("Old", -75, -15) + "," + prog("News", -15, 45) + "]}}");
      }
   }

   String prog(String title, long from, long to) {
      // from and to are minute offsets from now.
      return "{\"title\":\"" + title + "\",\"desc\":\"d\",\"start\":" + (now + from * MIN) + ",\"stop\":" + (now + to * MIN) + "}";
   }

   static ActivityController<PlayerActivity> start(String url, int durationMs, String title, String category) {
      // ShadowMediaPlayer can only prepare a URL that has registered media info; a duration of -1
      // marks the stream as live.
      ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
      // The names and ids lists pair up by position, so "CT 1" maps to ct1 and "CT 2" to ct2.
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
            .putExtra("VIDEO_URL", url).putExtra("VIDEO_TITLE", title).putExtra("CATEGORY", category)
            .putStringArrayListExtra("PLAYLIST_NAMES", new ArrayList<>(List.of("CT 1", "CT 2")))
            .putStringArrayListExtra("PLAYLIST_IDS", new ArrayList<>(List.of("ct1", "ct2")));
      ActivityController<PlayerActivity> c = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
      // Runs the posted preparation and the first UI update before the caller asserts anything.
      shadowOf(Looper.getMainLooper()).idle();
      return c;
   }

   static String line(PlayerActivity a) {
      return a.titleView.getText() + "|" + a.positionView.getText() + "|" + a.durationView.getText() + "|" + a.progressBar.getProgress();
   }

   @Test
   public void liveChannelShowsCurrentProgrammeElseNameAndLive() throws Exception {
      writeGuide();
      SimpleDateFormat hm = new SimpleDateFormat("HH:mm", Locale.getDefault());
      PlayerActivity a = start(LIVE, -1, "CT 2", "Sport").get();
      // News started 15 min ago and runs for 60, so 15 of 60 gives 25 %. The line shows the
      // channel name, a spaced en dash and the title, with start and stop times in HH:mm.
      String news = "CT 2  –  News|" + hm.format(now - 15 * MIN) + "|" + hm.format(now + 45 * MIN) + "|25";
      assertEquals(news, line(a));
      assertEquals("Playing " + LIVE, a.controlsView.getContentDescription());
      // The line is still the same after a one-second refresh.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      assertEquals(news, line(a));
      // ct1 has no programme running now, so the line falls back to the name, "LIVE" twice and
      // full progress.
      assertEquals("CT 1|LIVE|LIVE|100", line(start(LIVE, -1, "CT 1", "Sport").get()));
   }

   @Test
   public void liveBranches() throws Exception {
      writeGuide();
      // No guide lookup happens for the "VOD filmy" category, and "CT 2 (HD)" matches no playlist
      // name, which leaves blank times and 0.
      assertEquals("CT 2|LIVE|LIVE|100", line(start(LIVE, -1, "CT 2", "VOD filmy").get()));
      assertEquals("CT 2 (HD)|||0", line(start(LIVE, -1, "CT 2 (HD)", "Sport").get()));
      new File(RuntimeEnvironment.getApplication().getFilesDir(), "epg_aktualni.json").delete();
      // Without a guide file the line falls back to the name and LIVE.
      assertEquals("CT 2|LIVE|LIVE|100", line(start(LIVE, -1, "CT 2", "Sport").get()));
   }

   @Test
   public void vodShowsPositionDurationAndPercent() {
      PlayerActivity a = start("http://127.0.0.1/film.mp4", 600_000, "Film", "VOD").get();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
      // 01:30 of 10:00 is 15 %.
      assertEquals("Film|01:30|10:00|15", line(a));
   }

   @Test
   @Config(shadows = SurfaceShadow.class)
   public void surfaceFollowsHolderAndDestroyReleases() {
      ActivityController<PlayerActivity> c = start(LIVE, -1, "CT 2", "Sport");
      MediaStream stream = c.get().playerHelper.stream;
      Surface surface = new Surface(new SurfaceTexture(0));
      ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) c.get().findViewById(R.id.player_surface)).getFakeSurfaceHolder();
      SurfaceHolder fake = new ShadowSurfaceView.FakeSurfaceHolder() {
         @Override
         public Surface getSurface() {
            return surface;
         }
      };
      // The activity's own callback on the surface view's holder.
      SurfaceHolder.Callback cb = holder.getCallbacks().iterator().next();
      cb.surfaceCreated(fake);
      assertSame(surface, SurfaceShadow.last);
      cb.surfaceChanged(fake, 0, 640, 360);
      // surfaceChanged stores the new size on the stream.
      assertEquals(640, stream.surfaceWidth);
      cb.surfaceDestroyed(fake);
      assertNull(SurfaceShadow.last);
      // Destroying the surface detaches it from the player and resets both dimensions to 0.
      assertEquals(0, stream.surfaceWidth + stream.surfaceHeight);
      // The player is kept before destroy so its final state can still be checked.
      MediaPlayer player = stream.player;
      c.destroy();
      assertTrue(holder.getCallbacks().isEmpty());
      assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
      shadowOf(Looper.getMainLooper()).idle();
      // Nothing remains scheduled after destroy, so the periodic updater has stopped.
      assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
   }
}
