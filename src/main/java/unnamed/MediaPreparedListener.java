/*
 * Starts playback once the media player is prepared. It swaps the loading view for the time text,
 * sets the title text, starts the player and schedules ProgressTimerTask on the activity's
 * scheduler.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client2398887.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener
  implements MediaPlayer.OnPreparedListener
{
  final MediaPlayerActivity activity;

  public MediaPreparedListener(MediaPlayerActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onPrepared(MediaPlayer mediaPlayer)
  {
    MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE);
    MediaPlayerActivity.getTimeText(this.activity).setVisibility(View.VISIBLE);
    // The title is always the fixed text film, whatever media is loaded.
    MediaPlayerActivity.getTitleText(this.activity).setText("film");
    mediaPlayer.start();
    // refresh the position display once per second
    MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(new ProgressTimerTask(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
  }
}
