/*
 * Tests media helpers built through CompatHolder, whose constructor picks its behaviour from the
 * argument type and a byte kind. The tests cover track labels made from language and role bits,
 * image flags chosen by MIME type, a timeline holding a single cue, a merged period that reports
 * preparation only after every child is ready, FrameRateInfo round-tripped through a Parcel, and
 * audio attributes together with the empty load result.
 */
package unnamed;

import static org.junit.Assert.*;

import android.media.AudioAttributes;
import android.os.Parcel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaInternalsTest {
   private static TrackFormat format(String mime, String language, String label, int roles) {
      return new TrackFormat(mime, language, label, roles);
   }

   @Test
   public void trackLabelsJoinLanguageAndRoles() {
      CompatHolder labels = new CompatHolder(RuntimeEnvironment.getApplication().getResources());
      // Role bits 2 and 4 add "Alternate" and "Supplementary" after the language name; the label
      // "x" is ignored when language or roles give text.
      assertEquals("English, Alternate, Supplementary", labels.formatTrackLabel(format(null, "en", "x", 2 | 4)));
      // Language "und" adds nothing to the label; role bits 8 and 1024 become "Commentary" and
      // "Closed captions".
      assertEquals("Commentary, Closed captions", labels.formatTrackLabel(format(null, "und", "x", 8 | 1024)));
      // With no usable language and no roles, the track's own label is the result; with no label
      // either, the result is empty.
      assertEquals("Main", labels.formatTrackLabel(format(null, "und", "Main", 0)));
      assertEquals("", labels.formatTrackLabel(format(null, null, null, 0)));
   }

   @Test
   public void imageFlags() {
      CompatHolder holder = new CompatHolder((Object) null, (byte) 0);
      // JPEG, PNG and HEIF give 4, GIF gives 1, and a non-image type gives 0.
      assertEquals(4, holder.getImageFlags(format("image/jpeg", null, null, 0)));
      assertEquals(4, holder.getImageFlags(format("image/png", null, null, 0)));
      assertEquals(4, holder.getImageFlags(format("image/heif", null, null, 0)));
      assertEquals(1, holder.getImageFlags(format("image/gif", null, null, 0)));
      assertEquals(0, holder.getImageFlags(format("video/mp4", null, null, 0)));
   }

   @Test
   public void singleCueTimeline() {
      List<String> cues = List.of("cue");
      // Kind 22 wraps the list as a timeline with one event, at time 0.
      CueTimeline timeline = new CompatHolder(cues, (byte) 22);
      assertEquals(1, timeline.getEventTimeCount());
      assertEquals(0L, timeline.getEventTime(0));
      assertThrows(IllegalArgumentException.class, () -> timeline.getEventTime(1));
      // Before time 0 the next event index is 0; from 0 on there is none (-1). Cues are empty
      // before 0 and are the very same list from then on.
      assertEquals(0, timeline.getNextEventTimeIndex(-1L));
      assertEquals(-1, timeline.getNextEventTimeIndex(0L));
      assertTrue(timeline.getCues(-1L).isEmpty());
      assertSame(cues, timeline.getCues(5L));
   }

   /**
    * Counts onPrepared calls and keeps the last argument of either callback, so the test can see
    * which object was passed on.
    */
   private static final class Calls implements MergedPeriod.Callback {
      int prepared;
      Object last;

      @Override
      public void onPrepared(MergedPeriod period) {
         prepared++;
         last = period;
      }

      @Override
      public void onContinueLoadingRequested(LoadingSource source) {
         last = source;
      }
   }

   @Test
   public void mergedPeriodPreparesAfterLastChild() {
      ChildPeriod first = new ChildPeriod();
      ChildPeriod second = new ChildPeriod();
      Calls calls = new Calls();
      MergedPeriod period = new MergedPeriod(calls, first, second);
      CompatHolder holder = new CompatHolder(period, (byte) 23);
      TrackGroupInfo a = new TrackGroupInfo(), b = new TrackGroupInfo(), c = new TrackGroupInfo();
      first.trackGroups = new TrackGroupList(new TrackGroupInfo[] {a, b});
      // Only the first child has track groups, so nothing is reported and the merged trackGroups
      // stays null.
      holder.onPrepared();
      assertEquals(0, calls.prepared);
      assertNull(period.trackGroups);

      second.trackGroups = new TrackGroupList(new TrackGroupInfo[] {c});
      // Once the last child has groups, they are concatenated in child order (a, b, c) and the
      // callback fires exactly once with the merged period.
      holder.onPrepared();
      assertEquals(1, calls.prepared);
      assertSame(period, calls.last);
      TrackGroupList groups = period.trackGroups;
      assertEquals(3, groups.length);
      assertSame(a, groups.get(0));
      assertSame(b, groups.get(1));
      assertSame(c, groups.get(2));

      calls.last = null;
      // A continue-loading request is passed on with the outer merged period as its source, not
      // with the object given here.
      holder.onContinueLoadingRequested(new MergedPeriod(calls));
      assertSame(period, calls.last);
   }

   @Test
   public void frameRateInfoThroughParcel() {
      Parcel parcel = Parcel.obtain();
      FrameRateInfo info = new FrameRateInfo(2, 120f);
      info.writeToParcel(parcel, 0);
      // The read position must go back to 0 before the same parcel is read; the equality check
      // compares the decoded fields.
      parcel.setDataPosition(0);
      assertEquals(info, FrameRateInfo.CREATOR.createFromParcel(parcel));
      parcel.recycle();
      FrameRateInfo[] array = FrameRateInfo.CREATOR.newArray(3);
      assertEquals(3, array.length);
   }

   @Test
   public void audioAttributesAndEmptyResult() {
      CompatHolder holder = new CompatHolder(new AudioAttributesConfig());
      // For an AudioAttributesConfig, the delegate is a built AudioAttributes object.
      AudioAttributes attributes = (AudioAttributes) holder.delegate;
      assertEquals(AudioAttributes.USAGE_MEDIA, attributes.getUsage());
      assertEquals(AudioAttributes.ALLOW_CAPTURE_BY_ALL, attributes.getAllowedCapturePolicy());
      assertEquals(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO, attributes.getSpatializationBehavior());

      assertSame(LoadResult.EMPTY, holder.getEmptyResult(new LoadRequest("uri")));
      // A request with a null URI throws NullPointerException instead of returning the empty
      // result.
      assertThrows(NullPointerException.class, () -> holder.getEmptyResult(new LoadRequest(null)));
   }
}
