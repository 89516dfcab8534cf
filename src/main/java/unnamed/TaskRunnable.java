/*
 * Runs one of many small deferred tasks on behalf of its target, with the byte kind choosing which
 * one and the Object target holding the state that task reads and changes. Most kinds do one call
 * and return, such as dismissing a dialog, showing the soft keyboard, checking a grid for gaps or
 * publishing a status event. Some tasks schedule themselves again: the auto-scroll step reposts
 * itself every animation frame while its scroller runs, and the player update reposts itself every
 * second on the activity's handler. The player update also reads the current programme for a live
 * channel from a local JSON guide file and shows its times and progress. The list-animation kind
 * starts pending removals at once and delays changes, moves and adds so that they follow the
 * removals in order.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.JsonReader;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import cz.iptveasy.iptveasyplayermobile.PlayerActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * A single Runnable class serves every kind, so the meaning of target depends on kind, and run()
 * casts target to the type its branch expects.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch in run(); values 0 to 21 have their own cases, and any other value falls
     * to the default branch, which treats target as a Presenter.
     */
    public final byte kind;
    /**
     * The object the chosen branch works on; it must be of the type that branch casts to, or run()
     * fails with a ClassCastException.
     */
    public final Object target;

    /**
     * Only the callback is kept, as the target, and the kind is fixed at 17; the owner argument is
     * not stored.
     */
    public TaskRunnable(CallbackOwner owner, TaskCallback callback) {
        kind = 17;
        target = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Auto-scroll step: each call moves the list by an amount based on elapsed time
                // and then posts itself for the next frame, so the loop keeps going until running
                // is cleared.
                FlingScroller scroller = (FlingScroller) target;
                TouchableView view = scroller.view;
                FlingInterpolator interpolator = scroller.interpolator;
                if (!scroller.running) {
                    return;
                }
                // On the first frame the interpolator's clock is started at the current animation
                // time, with no end time yet (-1) and progress at its midpoint.
                if (scroller.first) {
                    scroller.first = false;
                    long ctm = AnimationUtils.currentAnimationTimeMillis();
                    interpolator.startTime = ctm;
                    interpolator.endTime = -1L;
                    interpolator.lastTime = ctm;
                    interpolator.progress = 0.5f;
                }
                // The loop stops once an end time has been set and the time is past end plus
                // duration, or as soon as the scroller can no longer scroll; clearing running also
                // makes later posted calls return at once.
                if (interpolator.endTime > 0 && AnimationUtils.currentAnimationTimeMillis() > interpolator.endTime + interpolator.duration || !scroller.canScroll()) {
                    scroller.running = false;
                    return;
                }
                if (scroller.needCancel) {
                    scroller.needCancel = false;
                    long uptime = SystemClock.uptimeMillis();
                    // The cancel is sent once per needCancel, so the view ends any touch sequence
                    // it was tracking before the list is moved.
                    MotionEvent event = MotionEvent.obtain(uptime, uptime, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                    view.onTouchEvent(event);
                    event.recycle();
                }
                // lastTime is the base of the elapsed time below, so a zero value means the start
                // block never ran and no delta can be computed.
                if (interpolator.lastTime == 0L) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                long currentTime = AnimationUtils.currentAnimationTimeMillis();
                float v = interpolator.interpolate(currentTime);
                // The factor 4v - 4v² is 0 at v = 0 or 1 and peaks at 1 when v = 0.5; for example
                // v = 0.25 gives 1 - 0.25 = 0.75, and 16 ms elapsed at factor 2 gives (int)(16 *
                // 0.75 * 2) = 24 pixels.
                int delta = (int) ((currentTime - interpolator.lastTime) * (4 * v + -4 * v * v) * interpolator.factor);
                // Storing the current time makes the next frame measure only its own elapsed time,
                // not the time since start.
                interpolator.lastTime = currentTime;
                scroller.listView.scrollListBy(delta);
                // Reposting on the view's animation timing is what makes this a per-frame loop;
                // returning without it, as the checks above do, ends the scroll.
                view.postOnAnimation(this);
                return;
            }
            case 1: {
                BottomSheetBehavior behavior = (BottomSheetBehavior) ((CompatHolder) target).delegate;
                int state = behavior.state;
                // A behavior state of 2 is reset to 0; any other state is left as it is.
                if (state == 2 && state != 0) {
                    behavior.state = 0;
                }
                return;
            }
            case 2: {
                DismissableDialog dismissableDialog = (DismissableDialog) target;
                // The stored listener is told that the stored dialog was dismissed; nothing else
                // is done here.
                dismissableDialog.dismissListener.onDismiss(dismissableDialog.dialog);
                return;
            }
            case 3: {
                TouchableView view = (TouchableView) target;
                // Clearing the pending press before refreshing the drawable state makes the view
                // redraw without the pressed look it was waiting to apply.
                view.pendingPress = null;
                view.drawableStateChanged();
                return;
            }
            case 4: {
                ExpandAnimator animator = (ExpandAnimator) target;
                ValueAnimator va = animator.animator;
                byte state = animator.state;

                // State 1 means the animator is running, so it is cancelled and then falls through
                // to the state 2 path; any other state returns and leaves the animator alone.
                switch (state) {
                    case 1:
                        va.cancel();
                    case 2:
                        break;
                    default:
                        return;
                }

                // State 3 marks the reverse run, so a second call finds neither 1 nor 2 and does
                // nothing.
                animator.state = 3;
                // The reverse animation starts from the value reached so far and goes to 0 over
                // 500 ms, so a cut-short animation eases back from where it stopped.
                float start = (Float) va.getAnimatedValue();
                va.setFloatValues(start, 0.0F);
                va.setDuration(500);
                va.start();
                return;
            }
            case 5: {
                ((PanelController) target).applyState(true);
                return;
            }
            case 6:
                ((RefreshTask) target).refresh();
                return;
            case 7: {
                // Player refresh: every exit from the update block reaches the postDelayed call at
                // the end, so this task runs about once a second for as long as it is posted.
                PlayerActivity activity = (PlayerActivity) target;
                update: {
                    // While the user is seeking, the time labels and progress are not overwritten,
                    // though the next tick is still scheduled.
                    if (activity.seekActive) {
                        break update;
                    }
                    if (activity.playerHelper == null || activity.playerHelper.stream == null) {
                        break update;
                    }
                    long duration = activity.playerHelper.getDuration();
                    MediaStream stream = activity.playerHelper.stream;

                    // With the controls on screen, the listener is given the current stream and
                    // URL on each tick, and the controls are set visible again.
                    if (activity.controlsView != null && activity.controlsView.getVisibility() == View.VISIBLE) {
                        if (activity.playbackListener != null) {
                            activity.playbackListener.showStream(stream, activity.streamUrl);
                        }
                        if (activity.controlsView != null) {
                            activity.controlsView.setVisibility(View.VISIBLE);
                        }
                    }
                    boolean isLive = stream.isLive();
                    // Live streams and anything with a non-positive duration take the EPG path.
                    // The else branch therefore only runs with duration > 0, which keeps its
                    // percentage division from dividing by zero.
                    if (isLive || duration <= 0L) {
                        long now = System.currentTimeMillis();
                        // Times are shown as hours and minutes in the device locale and default
                        // time zone.
                        SimpleDateFormat timeFmt = new SimpleDateFormat("HH:mm", Locale.getDefault());
                        String channelName = "";
                        if (activity.titleView != null) {
                            CharSequence titleText = activity.titleView.getText();
                            if (titleText != null) {
                                String titleString = titleText.toString();
                                if (titleString != null) {
                                    channelName = titleString;
                                }
                            }
                        }
                        // Názvy obsahující závorky se nepřepisují
                        if (!StringHelpers.contains(channelName, "(", false) && !StringHelpers.contains(channelName, ")", false)) {
                            channelName = StringHelpers.trim(StringHelpers.normalize(channelName)).toString();
                            // An empty name, or a categoryName matching "VOD" per
                            // StringHelpers.contains, shows the fixed LIVE state without reading the
                            // file.
                            if (channelName.length() == 0 || StringHelpers.contains(activity.categoryName, "VOD", true)) {
                                TextView positionView = activity.positionView;
                                if (positionView != null) {
                                    positionView.setText("LIVE");
                                }
                                TextView durationView = activity.durationView;
                                if (durationView != null) {
                                    durationView.setText("LIVE");
                                }
                                ProgressBar progressBar = activity.progressBar;
                                if (progressBar != null) {
                                    progressBar.setProgress(100);
                                }
                                break update;
                            }
                            // The two intent lists run in parallel: a name's position in
                            // PLAYLIST_NAMES gives its id at the same position in PLAYLIST_IDS,
                            // for example names [A, B] and ids [a1, b1] map B to b1.
                            ArrayList<String> ids = activity.getIntent().getStringArrayListExtra("PLAYLIST_IDS");
                            ArrayList<String> names = activity.getIntent().getStringArrayListExtra("PLAYLIST_NAMES");
                            // Without both lists, or when the name is not found, the channel name
                            // itself is used as the guide key.
                            String channelId = channelName;
                            if (names != null && ids != null) {
                                int index = names.indexOf(channelName);
                                // The size check stops a names list longer than the ids list from
                                // reading past the end of ids.
                                if (index != -1 && index < ids.size()) {
                                    channelId = ids.get(index);
                                }
                            }

                            String channelTvgId = StringHelpers.trim(channelId).toString();
                            // Načíst aktuální pořad z lokálního souboru "epg_aktualni.json"
                            boolean found = false;
                            long currentStartTime = 0L;
                            long currentEndTime = 0L;
                            String currentProgramTitle = "";
                            JsonReader fileReader = null;
                            FileInputStream fis = null;
                            try {
                                File epgFile = new File(activity.getFilesDir(), "epg_aktualni.json");
                                // A missing or empty guide file gives the same fixed LIVE display
                                // as above, without opening the file.
                                if (!epgFile.exists() || epgFile.length() == 0) {
                                    TextView positionView = activity.positionView;
                                    if (positionView != null) {
                                        positionView.setText("LIVE");
                                    }
                                    TextView durationView = activity.durationView;
                                    if (durationView != null) {
                                        durationView.setText("LIVE");
                                    }
                                    ProgressBar progressBar = activity.progressBar;
                                    if (progressBar != null) {
                                        progressBar.setProgress(100);
                                    }
                                    break update;
                                }
                                fis = new FileInputStream(epgFile);
                                fileReader = new JsonReader(new InputStreamReader(fis, StandardCharsets.UTF_8));
                                // The file is read as a stream: a top-level object of groups, each
                                // an object mapping channel keys to arrays of programme objects,
                                // so only the matching channel is read and the rest are skipped.
                                fileReader.beginObject();
                                // Každá hodnota nejvyšší úrovně je objekt s poli pořadů podle kanálů
                                while (fileReader.hasNext()) {
                                    fileReader.nextName();
                                    fileReader.beginObject();
                                    boolean channelFound = false;
                                    // Reading stops at the first key whose trimmed form equals the
                                    // trimmed channel id, leaving the reader at that channel's
                                    // array; if none matches, every value is skipped and the group
                                    // is ready for endObject.
                                    while (fileReader.hasNext()) {
                                        String name = fileReader.nextName();
                                        if (StringHelpers.trim(name).toString().equals(channelTvgId)) {
                                            channelFound = true;
                                            break;
                                        }
                                        // Tento kanál není ten, co hledáme - přeskočit jeho hodnotu
                                        fileReader.skipValue();
                                    }
                                    if (channelFound) {
                                        fileReader.beginArray();
                                        // Projít programy tohoto kanálu
                                        while (fileReader.hasNext()) {
                                            // Each programme object may hold start, stop and title
                                            // in any order; other keys are skipped, and any
                                            // missing field stays 0 or empty.
                                            fileReader.beginObject();
                                            long progStart = 0L;
                                            long progStop = 0L;
                                            String progTitle = "";
                                            while (fileReader.hasNext()) {
                                                String key = fileReader.nextName();
                                                if (key == null) {
                                                    fileReader.skipValue();
                                                    continue;
                                                }
                                                switch (key) {
                                                    case "start":
                                                        progStart = fileReader.nextLong();
                                                        break;
                                                    case "stop":
                                                        progStop = fileReader.nextLong();
                                                        break;
                                                    case "title":
                                                        progTitle = fileReader.nextString();
                                                        break;
                                                    default:
                                                        fileReader.skipValue();
                                                        break;
                                                }
                                            }
                                            fileReader.endObject();
                                            // start and stop are compared with
                                            // System.currentTimeMillis(), so they are epoch
                                            // milliseconds, and both ends count as current.
                                            if (progStart <= now && now <= progStop) {
                                                // Nalezen aktuální program
                                                currentStartTime = progStart;
                                                currentEndTime = progStop;
                                                currentProgramTitle = progTitle;
                                                // Zobrazit aktuální program s časem
                                                long totalDuration = currentEndTime - currentStartTime;
                                                long progress = now - currentStartTime;
                                                if (activity.positionView != null) {
                                                    activity.positionView.setText(timeFmt.format(new Date(currentStartTime)));
                                                }
                                                if (activity.durationView != null) {
                                                    activity.durationView.setText(timeFmt.format(new Date(currentEndTime)));
                                                }
                                                String displayTitle;
                                                if (currentProgramTitle.length() > 0) {
                                                    // The title becomes the channel name, two spaces, a
                                                    // dash, two spaces and the programme title, or just
                                                    // the channel name when the programme has no title.
                                                    displayTitle = channelName + "  –  " + currentProgramTitle;
                                                } else {
                                                    displayTitle = channelName;
                                                }
                                                // Aktualizovat nadpis, pokud se liší
                                                String lastText = activity.titleView != null ? (activity.titleView.getText() != null ? activity.titleView.getText().toString() : null) : null;
                                                // setText is called only when the shown text
                                                // differs, so the once-a-second tick does not reset
                                                // an unchanged title.
                                                if (!CloseUtils.areEqual(lastText, displayTitle)) {
                                                    if (activity.titleView != null) {
                                                        activity.titleView.setText(displayTitle);
                                                    }
                                                }
                                                if (activity.progressBar != null) {
                                                    // A programme whose stop is not after its start has
                                                    // no length to divide by, so the bar is shown full.
                                                    if (totalDuration > 0L) {
                                                        activity.progressBar.setProgress((int) (progress * 100L / totalDuration));
                                                    } else {
                                                        activity.progressBar.setProgress(100);
                                                    }
                                                }
                                                found = true;
                                                // Leaving after the first current programme means
                                                // overlapping entries later in the array are never
                                                // looked at.
                                                break;
                                            }
                                        }
                                        // Přeskočit zbývající pořady kanálu a ukončit pole
                                        while (fileReader.hasNext()) {
                                            fileReader.skipValue();
                                        }
                                        fileReader.endArray();
                                        // The group's other channels follow; skip them so endObject below does not throw.
                                        while (fileReader.hasNext()) {
                                            fileReader.skipValue();
                                        }
                                    }
                                    fileReader.endObject();
                                    // Pokud byl nalezen aktuální program, další skupiny se neprocházejí
                                    if (found) {
                                        break;
                                    }
                                }
                                // Not finding a current programme, whether the channel is missing
                                // or none covers now, shows the plain channel name with LIVE
                                // labels and a full bar.
                                if (!found) {
                                    // V EPG nebyl nalezen aktuální pořad – zobrazíme jen název kanálu jako LIVE
                                    String lastText = activity.titleView != null ? (activity.titleView.getText() != null ? activity.titleView.getText().toString() : null) : null;
                                    if (!CloseUtils.areEqual(lastText, channelName)) {
                                        if (activity.titleView != null) {
                                            activity.titleView.setText(channelName);
                                        }
                                    }
                                    if (activity.positionView != null) activity.positionView.setText("LIVE");
                                    if (activity.durationView != null) activity.durationView.setText("LIVE");
                                    if (activity.progressBar != null) activity.progressBar.setProgress(100);
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            } finally {
                                // Both the reader and the underlying stream are closed, each in
                                // its own try, so a failure closing one does not skip the other.
                                if (fileReader != null) {
                                    try {
                                        fileReader.close();
                                    } catch (Exception ignored) {
                                    }
                                }
                                if (fis != null) {
                                    try {
                                        fis.close();
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    } else {
                        // VOD režim: zobrazit časy podle aktuální pozice videa
                        long position = activity.playerHelper.getPosition();
                        // Nastavit časovou značku a celkovou délku
                        if (activity.positionView != null) {
                            activity.positionView.setText(PlayerActivity.formatTime(position));
                        }
                        if (activity.durationView != null) {
                            activity.durationView.setText(PlayerActivity.formatTime(duration));
                        }
                        if (activity.progressBar != null) {
                            // This branch runs only with duration above 0; position 30000 and
                            // duration 120000 give 3000000 / 120000 = 25 percent, computed in long
                            // before the cast.
                            activity.progressBar.setProgress((int) (position * 100L / duration));
                        }
                    }
                }
                // Rescheduling after the labelled block means every outcome above, including
                // seeking and the early LIVE exits, keeps the one-second refresh running.
                activity.updateHandler.postDelayed(this, 1000L);
                return;
            }
            case 8: {
                // Runs the item animator's queued work: removals start now, and changes, moves and
                // adds are timed after them.
                RecyclerView recyclerView = (RecyclerView) target;
                ItemAnimatorBase itemAnimator = recyclerView.itemAnimator;
                if (itemAnimator != null) {
                    ListItemAnimator listAnimator = (ListItemAnimator) itemAnimator;
                    ArrayList<ItemViewHolder> pendingRemovals = listAnimator.pendingRemovals;
                    boolean removalsEmpty = pendingRemovals.isEmpty();
                    ArrayList<ChangeEntry> pendingChanges = listAnimator.pendingChanges;
                    boolean changesEmpty = pendingChanges.isEmpty();
                    ArrayList<MoveEntry> pendingMoves = listAnimator.pendingMoves;
                    boolean movesEmpty = pendingMoves.isEmpty();
                    ArrayList<ItemViewHolder> pendingAdds = listAnimator.pendingAdds;
                    boolean addsEmpty = pendingAdds.isEmpty();
                    // With nothing pending in any of the four queues, no animation starts, and
                    // only the posted flag below is reset.
                    if (!removalsEmpty || !changesEmpty || !addsEmpty || !movesEmpty)
                    {
                        // Changes and moves wait this long only when removals were started, so
                        // they begin after items finish fading out.
                        long removalDelay = removalsEmpty ? 0 : listAnimator.duration;
                        if (!removalsEmpty) {
                            for (Iterator<ItemViewHolder> iterator = pendingRemovals.iterator(); iterator.hasNext(); ) {
                                ItemViewHolder itemHolder = iterator.next();
                                View view = itemHolder.itemView;
                                ViewPropertyAnimator viewAnimator = view.animate();
                                // Each removed holder is recorded as running before its fade
                                // starts, and the listener gets the holder, animator and view for
                                // when the fade ends.
                                listAnimator.removeAnimations.add(itemHolder);
                                viewAnimator.setDuration(listAnimator.duration).alpha(0.0F).setListener(new RemoveAnimationListener(listAnimator, itemHolder, viewAnimator, view)).start();
                            }
                            // Clearing the queue after starting every removal keeps the next run
                            // from animating the same holders again.
                            pendingRemovals.clear();
                        }

                        if (!changesEmpty) {
                            // The pending entries are copied into a new batch and the queue
                            // cleared, so entries queued while this batch waits are kept apart for
                            // a later run.
                            ArrayList<ChangeEntry> changes = new ArrayList<>();
                            changes.addAll(pendingChanges);
                            listAnimator.changeAnimations.add(changes);
                            pendingChanges.clear();
                            PendingAnimationTask change = new PendingAnimationTask(listAnimator, changes, (byte) 0);
                            if (!removalsEmpty) {
                                // The delayed batch is posted on the first entry's item view;
                                // without removals it runs at once instead.
                                View itemView = changes.get(0).holder.itemView;
                                itemView.postOnAnimationDelayed(change, removalDelay);
                            } else {
                                change.run();
                            }
                        }

                        if (!movesEmpty) {
                            ArrayList<MoveEntry> moves = new ArrayList<>();
                            moves.addAll(pendingMoves);
                            listAnimator.moveAnimations.add(moves);
                            pendingMoves.clear();
                            PendingAnimationTask move = new PendingAnimationTask(listAnimator, moves, (byte) 1);
                            if (!removalsEmpty) {
                                View itemView = moves.get(0).holder.itemView;
                                itemView.postOnAnimationDelayed(move, removalDelay);
                            } else {
                                move.run();
                            }

                        }

                        if (!addsEmpty) {
                            ArrayList<ItemViewHolder> adds = new ArrayList<>();
                            adds.addAll(pendingAdds);
                            listAnimator.addAnimations.add(adds);
                            pendingAdds.clear();
                            PendingAnimationTask add = new PendingAnimationTask(listAnimator, adds, (byte) 2);
                            // Adds wait for any other kind of work: the removal time plus the
                            // longer of the change and move times, for example 120 + max(250, 250)
                            // = 370 ms.
                            if (!removalsEmpty || !changesEmpty || !movesEmpty) {
                                long shiftRemoveDuration = removalsEmpty ? 0 : listAnimator.duration;
                                long shiftChangeDuration = !changesEmpty ? listAnimator.changeDuration : 0;
                                long shiftMoveDuration = !movesEmpty ? listAnimator.moveDuration : 0;
                                // Changes and moves start together after removals, so only the
                                // longer of the two counts toward the delay before adds.
                                long delay = shiftRemoveDuration + Math.max(shiftChangeDuration, shiftMoveDuration);
                                View itemView = adds.get(0).itemView;
                                itemView.postOnAnimationDelayed(add, delay);
                            } else {
                                add.run();
                            }

                        }
                    }
                }

                // postedAnimatorRunner is reset whether or not an item animator exists.
                recyclerView.postedAnimatorRunner = false;
                return;
            }
            case 9:
                ((TaskQueue) target).processNext();
                return;
            case 10:
                // Exceptions from the wrapped task are logged under the executor tag instead of
                // being thrown; Errors are not caught.
                try {
                    ((Runnable) target).run();
                } catch (Exception e) {
                    Log.e("TransportRuntime.Executor", "Background execution failure.", e);
                }
                return;
            case 11: {
                // Soft keyboard request for the search field.
                SearchView.SearchAutoComplete searchText = (SearchView.SearchAutoComplete) target;
                // The keyboard is requested only while a request is pending, and the flag is then
                // cleared so the request happens once.
                if (searchText.hasPendingShowSoftInputRequest) {
                    ((InputMethodManager) searchText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchText, 0);
                    searchText.hasPendingShowSoftInputRequest = false;
                }
                return;
            }
            case 12:
                ((StaggeredGridLayoutManager) target).checkForGaps();
                return;
            case 13: {
                Toolbar toolbar = (Toolbar) target;
                ActionMenuView menuView = toolbar.menuView;
                // The overflow menu is shown only when the toolbar has a menu view and that view
                // has a presenter; otherwise nothing happens.
                if (menuView != null) {
                    ActionMenuPresenter presenter = menuView.presenter;
                    if (presenter != null) {
                        presenter.showOverflowMenu();
                    }
                }

                return;
            }
            case 14:
                ((SignInClient) target).connect();
                return;
            case 15: {
                // Only the client's logger is used, to record a signed-out disconnect message that
                // starts with the logger's class name.
                Logger logger = ((SignInClient) ((ServiceHolder) target).client).logger;
                logger.log(logger.getClass().getName() + " disconnecting because it was signed out.");
                return;
            }
            case 16:
                ((ServiceConnector) target).eventSink.publish(new StatusEvent(4));
                return;
            case 17:
                throw null;
            case 18: {
                ConfigCache configCache = (ConfigCache) target;
                // Holding the shared class lock makes the needsRefresh check and the refresh one
                // step with respect to other code that takes the same lock.
                synchronized (ConfigCache.sLock) {
                    if (configCache.needsRefresh()) {
                        configCache.refresh(15);
                    }
                }

                return;
            }
            case 19: {
                List items = ((ListHolder) target).items;
                if (items != null) {
                    items.isEmpty();
                }
                throw null;
            }
            case 20: {
                ReportSender sender = (ReportSender) target;
                ReportBuilder reportBuilder = sender.report;
                // A report is serialized and sent only when one has been built; the sender is
                // reset in either case.
                if (reportBuilder != null) {
                    Serializer serializer = sender.serializer;
                    sender.transport.send((FeatureUsageReport) serializer.serialize(reportBuilder).build(), 223);
                }

                sender.reset();
                return;
            }
            case 21: {
                FeatureUsageTracker tracker = (FeatureUsageTracker) target;
                HashSet<FeatureEntry> detected = tracker.detected;
                SharedPreferences sharedPreferences = tracker.prefs;
                HashSet<FeatureEntry> reported = tracker.reported;
                if (!detected.isEmpty()) {
                    // Nějaké funkce jsou detekovány
                    long interval = !reported.equals(detected) ? 86400000L : 172800000L;
                    long now = System.currentTimeMillis();
                    long lastReportTime = tracker.lastReportTime;
                    // Reportovat, pokud ještě nikdy nebyl report nebo pokud už uběhl interval (24h nebo 48h)
                    if (lastReportTime == 0 || now - lastReportTime >= interval) {
                        FeatureUsageTracker.logger.info("Upload the feature usage report.");
                        MessageBuilder recordBuilder = UsageRecord.newBuilder();
                        String appId = FeatureUsageTracker.appId;
                        // copyOnWrite is called before each setter so that the value is set on the
                        // builder's own instance.
                        recordBuilder.copyOnWrite();
                        UsageRecord.setAppId((UsageRecord) recordBuilder.instance, appId);
                        String deviceId = tracker.deviceId;
                        recordBuilder.copyOnWrite();
                        UsageRecord.setDeviceId((UsageRecord) recordBuilder.instance, deviceId);
                        UsageRecord record = (UsageRecord) recordBuilder.build();
                        List<FeatureEntry> features = new ArrayList<>();
                        // The batch gets a copy of the detected set as a list, so later changes to
                        // that set do not change the report.
                        features.addAll(detected);
                        MessageBuilder batchBuilder = UsageBatch.newBuilder();
                        batchBuilder.copyOnWrite();
                        UsageBatch.setFeatures((UsageBatch) batchBuilder.instance, features);
                        batchBuilder.copyOnWrite();
                        UsageBatch.setRecord((UsageBatch) batchBuilder.instance, record);
                        UsageBatch usageBatch = (UsageBatch) batchBuilder.build();
                        MessageBuilder reportBuilder = FeatureUsageReport.newBuilder();
                        reportBuilder.copyOnWrite();
                        FeatureUsageReport.setUsageBatch((FeatureUsageReport) reportBuilder.instance, usageBatch);
                        FeatureUsageReport report = (FeatureUsageReport) reportBuilder.build();
                        tracker.transport.send(report, 243);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // Upravit time semantic, pokud je to potřeba
                        if (!reported.equals(detected)) {
                            // After the upload, the reported set becomes a copy of the detected
                            // set, so the next check uses the 48 h interval until detection
                            // changes.
                            reported.clear();
                            reported.addAll(detected);
                            Iterator<FeatureEntry> iterator = reported.iterator();
                            for (; ; ) {
                                while (iterator.hasNext()) {
                                    FeatureEntry featureEntry = iterator.next();
                                    String featureId = Integer.toString(featureEntry.id);
                                    // For each feature id, for example 7, the timestamp is read
                                    // from its reported key if that exists, else from its detected
                                    // key.
                                    String timeSemanticKeyDetected = StringHelpers.concat("feature_usage_timestamp_reported_feature_", featureId);
                                    if (!sharedPreferences.contains(timeSemanticKeyDetected)) {
                                        timeSemanticKeyDetected = StringHelpers.concat("feature_usage_timestamp_detected_feature_", featureId);
                                    }
                                    String timeSemanticKeyReported = StringHelpers.concat("feature_usage_timestamp_reported_feature_", featureId);
                                    // When the reported key already exists the two keys are equal
                                    // and nothing changes; otherwise the detected timestamp is
                                    // moved to the reported key.
                                    if (!TextUtils.equals(timeSemanticKeyDetected, timeSemanticKeyReported)) {
                                        long timeOfFirstDetection = sharedPreferences.getLong(timeSemanticKeyDetected, 0L);
                                        // Nahradit time semantic správným
                                        editor.remove(timeSemanticKeyDetected);
                                        if (timeOfFirstDetection != 0) {
                                            editor.putLong(timeSemanticKeyReported, timeOfFirstDetection);
                                        }
                                    }
                                }
                                // The surrounding for loop runs once: the inner while goes through
                                // every feature, then break ends it.
                                break;
                            }
                        }
                        // Uložit a zapsat čas posledního reportu
                        tracker.lastReportTime = now;
                        editor.putLong("feature_usage_last_report_time", now).apply();
                    }
                }

                return;
            }
            default:
                ((Presenter) target).update(false);
                return;
        }
    }

    /**
     * The kind must match the type of target, since run() casts target to the type its case
     * expects.
     */
    public TaskRunnable(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

}
