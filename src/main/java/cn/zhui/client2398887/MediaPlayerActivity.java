/*
 * Builds a simple player screen in code and starts asynchronous preparation of a MediaPlayer for
 * the "Url" extra. MediaPreparedListener is called once preparation ends. The listeners reach the
 * shared state through static getters: the player, a main-thread Handler, a single-thread
 * scheduler and the views. onDestroy shuts down the scheduler before it releases the player.
 */
package cn.zhui.client2398887;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.FinishClickListener;
import unnamed.MediaPreparedListener;
import unnamed.PlayPauseClickListener;
import unnamed.SeekBarListener;

/**
 * Plays a piece of media from its address ("Url"): loading, then the time and a seek bar that
 * follow playback, play/pause and close.
 */
public class MediaPlayerActivity extends Activity {
    /**
     * Created on the main thread, so runnables posted to it from the scheduler thread run where
     * views may be changed.
     */
    private final Handler handler = new Handler();
    /**
     * A single background thread for timed work; it is stopped with shutdownNow in onDestroy.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private MediaPlayer mediaPlayer;
    private View loadingView;
    private TextView timeText;
    private TextView titleText;
    private SeekBar progressBar;
    private ImageView playPauseButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        titleText = new TextView(this);
        titleText.setText(getIntent().getStringExtra("Title"));
        page.addView(titleText);
        // A spinner shown during preparation, while the time text starts hidden.
        loadingView = new ProgressBar(this);
        page.addView(loadingView);
        timeText = new TextView(this);
        timeText.setVisibility(View.GONE);
        page.addView(timeText);
        progressBar = new SeekBar(this);
        // The bar runs from 0 to 100, not in milliseconds, so any position set on it must be
        // scaled to that range.
        progressBar.setMax(100);
        progressBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        page.addView(progressBar);
        LinearLayout buttons = new LinearLayout(this);
        playPauseButton = new ImageView(this);
        // The pause icon is shown from the start.
        playPauseButton.setImageResource(R.drawable.media_pause);
        playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
        buttons.addView(playPauseButton);
        ImageView close = new ImageView(this);
        close.setImageResource(R.drawable.exit_button);
        close.setOnClickListener(new FinishClickListener(this));
        buttons.addView(close);
        page.addView(buttons);
        setContentView(page);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPreparedListener(this));
        try {
            mediaPlayer.setDataSource(getIntent().getStringExtra("Url"));
            // prepareAsync returns at once, and the prepared listener is called later. If
            // setDataSource throws, for example on a null address, only the toast appears and the
            // player stays unprepared.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Toast.makeText(this, R.string.load_error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        // The scheduler stops first, so no task scheduled through it starts after release.
        scheduler.shutdownNow();
        mediaPlayer.release();
        super.onDestroy();
    }

    /** Milliseconds as m:ss. */
    public static String formatTime(int millis) {
        // Integer division drops the remainder. For example, 125900 ms becomes 125 s and shows as
        // "2:05". Minutes are not capped, so 3600000 ms shows as "60:00".
        int seconds = millis / 1000;
        return seconds / 60 + ":" + String.format("%02d", seconds % 60);
    }

    public static Handler getHandler(MediaPlayerActivity activity) {
        return activity.handler;
    }

    public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
        return activity.scheduler;
    }

    public static MediaPlayer getMediaPlayer(MediaPlayerActivity activity) {
        return activity.mediaPlayer;
    }

    public static View getLoadingView(MediaPlayerActivity activity) {
        return activity.loadingView;
    }

    public static TextView getTimeText(MediaPlayerActivity activity) {
        return activity.timeText;
    }

    public static TextView getTitleText(MediaPlayerActivity activity) {
        return activity.titleText;
    }

    public static SeekBar getProgressBar(MediaPlayerActivity activity) {
        return activity.progressBar;
    }

    public static ImageView getPlayPauseButton(MediaPlayerActivity activity) {
        return activity.playPauseButton;
    }
}
