/*
 * Toggles playback on each click. A playing player is paused and the button shows the play icon;
 * otherwise the player starts and the button shows the pause icon.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.MediaPlayerActivity;

public final class PlayPauseClickListener
  implements View.OnClickListener
{
  private MediaPlayerActivity activity;

  public PlayPauseClickListener(MediaPlayerActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // The icon shows the action the next click will perform, not the current state.
    if (MediaPlayerActivity.getMediaPlayer(this.activity).isPlaying())
    {
      MediaPlayerActivity.getPlayPauseButton(this.activity).setImageResource(R.drawable.media_play);
      MediaPlayerActivity.getMediaPlayer(this.activity).pause();
    }
    else
    {
      MediaPlayerActivity.getPlayPauseButton(this.activity).setImageResource(R.drawable.media_pause);
      MediaPlayerActivity.getMediaPlayer(this.activity).start();
    }
  }
}
