/*
 * Tests the jobs a TaskRunnable runs for each kind byte, plus a path-point operation. Time is
 * driven by idle(), which advances the main looper in 10 ms steps so frame-timed scrolls and
 * animations progress as on a device. Each test builds the object a kind expects, runs the kind,
 * and checks the state it leaves behind.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.*;
import android.graphics.*;
import android.view.View;
import android.widget.ArrayAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PostedTasksTest {
   private final Activity activity = Robolectric.setupActivity(Activity.class);

   {
      ShadowChoreographer.setPaused(true); // frames run at their own times
   }

   /**
    * Advances the main looper in 10 ms steps, so ms is rounded up to a multiple of 10.
    */
   private static void idle(long ms) {
      for (long t = 0; t < ms; t += 10) {
         ShadowLooper.idleMainLooper(10);
      }
   }

   private static String running(ListItemAnimator a) {
      // Concatenates the running counts as digits in the order remove, change, move, add; for
      // example "0111" means no removals left.
      return "" + a.removeAnimations.size() + a.changeAnimations.size() + a.moveAnimations.size() + a.addAnimations.size();
   }

   @Test
   public void kind0ScrollsUntilTheListEnds() {
      var list = new TouchableView(activity);
      list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Collections.nCopies(40, "x")));
      activity.setContentView(list);
      // Lets the 40-row list lay out before scrolling starts.
      idle(100);
      var scroller = new FlingScroller(list);
      scroller.interpolator.duration = 100;
      scroller.interpolator.factor = 1;
      // Each run of kind 0 scrolls by the elapsed time times the current velocity, so the first
      // run only sets the start time.
      var step = new TaskRunnable(scroller, (byte) 0);
      step.run();
      ShadowSystemClock.advanceBy(Duration.ofMillis(50));
      step.run();
      // Half the ramp gives v = 0.25: 50 ms x 0.75 x 1.
      assertEquals(-37, list.getChildAt(0).getTop());
      // The fling keeps going until the list reaches its end, with row 39 visible, and then stops
      // itself.
      idle(10_000);
      assertFalse(scroller.running);
      assertEquals(39, list.getLastVisiblePosition());
   }

   @Test
   public void smallKinds() {
      var sheet = new BottomSheetBehavior();
      sheet.state = 2;
      // Kind 1 sets a sheet in state 2 back to 0.
      new TaskRunnable(new CompatHolder(sheet), (byte) 1).run();
      assertEquals(0, sheet.state);
      var log = new ArrayList<>();
      var dialog = new Dialog(activity);
      // Kind 2 dismisses the dialog and passes it to the listener.
      new TaskRunnable(new DismissableDialog(log::add, dialog), (byte) 2).run();
      var view = new TouchableView(activity);
      view.pendingPress = view::clearFocus;
      // Kind 3 runs the pending press and then clears it.
      new TaskRunnable(view, (byte) 3).run();
      assertNull(view.pendingPress);
      // Kind 5 passes true to the controller; kind 30 below passes false.
      new TaskRunnable((PanelController) log::add, (byte) 5).run();
      RefreshTask refresh = () -> log.add("r");
      new TaskRunnable(refresh, (byte) 6).run();
      var holder = new CompatHolder((byte) 19);
      holder.delegate = new RefreshOwner(refresh);
      // Runs the owner's refresh a second time, which adds the second "r".
      holder.refreshOwner();
      var queue = new TaskQueue();
      Collections.addAll(queue.tasks, () -> log.add("a"), () -> log.add("b"));
      // Kind 9 runs the queued tasks in order, "a" then "b".
      new TaskRunnable(queue, (byte) 9).run();
      new TaskRunnable((Presenter) log::add, (byte) 30).run();
      assertEquals(List.of(dialog, true, "r", "r", "a", false), log);

      var expand = new ExpandAnimator();
      expand.animator.start();
      expand.state = 1;
      idle(100);
      // Kind 4 on state 1 moves the state to 3 and sends the animator back, so after 600 ms its
      // value is 0.
      new TaskRunnable(expand, (byte) 4).run();
      assertEquals(3, expand.state);
      idle(600);
      assertEquals(0f, (Float) expand.animator.getAnimatedValue(), 0);
   }

   @Test
   public void kind8RemovesThenChangesAndMovesThenAdds() {
      var list = new RecyclerView(activity);
      activity.setContentView(list);
      var anim = new ListItemAnimator(); // 120, 250 and 200 ms
      list.itemAnimator = anim;
      list.postedAnimatorRunner = true;
      View[] v = new View[4];
      ItemViewHolder[] h = new ItemViewHolder[4];
      for (int i = 0; i < 4; i++) {
         list.addView(v[i] = new View(activity));
         h[i] = new ItemViewHolder(v[i]);
      }
      v[1].setAlpha(0);
      v[2].setTranslationY(50);
      v[3].setAlpha(0);
      anim.pendingRemovals.add(h[0]);
      anim.pendingChanges.add(new ChangeEntry(h[1]));
      anim.pendingMoves.add(new MoveEntry(h[2]));
      anim.pendingAdds.add(h[3]);
      // Kind 8 starts the pending work in phases and clears the posted flag.
      new TaskRunnable(list, (byte) 8).run();
      assertFalse(list.postedAnimatorRunner);
      idle(60);
      // At 60 ms every list holds an entry, but only the removal has started: the other views
      // still have alpha 0, translation 50 and alpha 0, which sum to 50.
      assertEquals("1111", running(anim));
      assertTrue(v[0].getAlpha() < 1);
      assertEquals(50, v[1].getAlpha() + v[2].getTranslationY() + v[3].getAlpha(), 0);
      // By 200 ms the 120 ms removal has finished; the change and the move are running, while the
      // add still waits.
      idle(140);
      assertEquals("0111", running(anim));
      assertTrue(v[0].getAlpha() == 1 && v[1].getAlpha() > 0 && v[3].getAlpha() == 0);
      // By 450 ms the change and the move (250 ms) are done, leaving only the add running.
      idle(250);
      assertEquals("0001", running(anim));
      assertTrue(v[2].getTranslationY() == 0 && v[3].getAlpha() > 0);
      idle(200);
      assertEquals("0000", running(anim));
   }

   @Test
   public void pointIsAddedInUntransformedSpace() {
      var m = new Matrix();
      m.setScale(2, 2);
      m.postTranslate(100, 0);
      var path = new Path();
      path.moveTo(100, 0);
      var op = new TransformedPointPath();
      op.pointX = 10;
      op.pointY = 5;
      op.applyToPath(m, path);
      var bounds = new RectF();
      path.computeBounds(bounds, true);
      // The point (10, 5) is scaled by 2 and shifted by 100, giving (120, 10); the bounds then
      // span from the earlier moveTo point (100, 0) to it.
      assertEquals(new RectF(100, 0, 120, 10), bounds);
   }
}
