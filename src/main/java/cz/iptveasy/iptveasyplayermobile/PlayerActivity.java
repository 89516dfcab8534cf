/*
 * Sets up playback from the launching intent. onCreate reads VIDEO_URL, CATEGORY and VIDEO_TITLE,
 * binds the control views, wraps the controls in a ControlsPresenter and the stream URL and
 * surface in a PlayerHelper, then starts the periodic update task on the main-thread handler.
 * onDestroy takes the task off the handler before releasing the player, so no tick is left queued
 * once the player is gone.
 */
package cz.iptveasy.iptveasyplayermobile;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Locale;

import unnamed.ControlsPresenter;
import unnamed.PlayerHelper;
import unnamed.TaskRunnable;

// Plays VIDEO_URL; TaskRunnable kind 7 refreshes the programme line once a second.
public class PlayerActivity extends Activity {
    public boolean seekActive;
    public PlayerHelper playerHelper;
    public View controlsView;
    public ControlsPresenter playbackListener;
    public String streamUrl;
    public String categoryName;
    public TextView titleView;
    public TextView positionView;
    public TextView durationView;
    public ProgressBar progressBar;
    /**
     * Bound to the main looper, so the posted task runs on the UI thread and may touch the views.
     */
    public final Handler updateHandler = new Handler(Looper.getMainLooper());
    private final TaskRunnable updateTask = new TaskRunnable(this, (byte) 7);

    // 65000 -> "01:05", 3725000 -> "1:02:05".
    public static String formatTime(long ms) {
        // Integer division drops the milliseconds: 59999 ms gives 59 s and "00:59".
        long s = ms / 1000L;
        // From 3600 s an hour field appears and minutes wrap with % 60, so 3600000 gives
        // "1:00:00"; Locale.ROOT keeps ASCII digits whatever the device locale.
        return s >= 3600L ? String.format(Locale.ROOT, "%d:%02d:%02d", s / 3600L, s / 60L % 60L, s % 60L)
                : String.format(Locale.ROOT, "%02d:%02d", s / 60L, s % 60L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        this.controlsView = findViewById(R.id.player_controls);
        this.titleView = findViewById(R.id.player_title);
        this.positionView = findViewById(R.id.player_position);
        this.durationView = findViewById(R.id.player_duration);
        this.progressBar = findViewById(R.id.player_progress);
        // getStringExtra returns null when the extra is absent, and that null goes on to
        // PlayerHelper.
        this.streamUrl = getIntent().getStringExtra("VIDEO_URL");
        this.categoryName = getIntent().getStringExtra("CATEGORY");
        this.titleView.setText(getIntent().getStringExtra("VIDEO_TITLE"));
        this.playbackListener = new ControlsPresenter(this.controlsView);
        this.playerHelper = new PlayerHelper(this.streamUrl, findViewById(R.id.player_surface));
        // post queues the first run for a later pass of the main loop, after onCreate has
        // returned.
        this.updateHandler.post(this.updateTask);
    }

    @Override
    protected void onDestroy() {
        // Removed first, so no queued run of the task remains while the player is released below.
        this.updateHandler.removeCallbacks(this.updateTask);
        this.playerHelper.release();
        super.onDestroy();
    }
}
