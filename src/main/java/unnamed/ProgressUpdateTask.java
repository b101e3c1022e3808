/*
 * Updates the player's time text and progress bar only while the player is playing; otherwise it
 * leaves them as they are.
 */
package unnamed;

import cn.zhui.client2398887.MediaPlayerActivity;

final class ProgressUpdateTask
  implements Runnable
{
  private ProgressTimerTask timerTask;

  ProgressUpdateTask(ProgressTimerTask timerTask)
  {
    this.timerTask = timerTask;
  }

  @Override
  public final void run()
  {
    if (MediaPlayerActivity.getMediaPlayer(this.timerTask.owner.activity).isPlaying())
    {
      // The position is kept as a float so the ratio below uses float division; integer division
      // would give 0 until the end.
      float f = MediaPlayerActivity.getMediaPlayer(this.timerTask.owner.activity).getCurrentPosition();
      int i = MediaPlayerActivity.getMediaPlayer(this.timerTask.owner.activity).getDuration();
      MediaPlayerActivity.getTimeText(this.timerTask.owner.activity).setText(MediaPlayerActivity.formatTime((int)f) + " / " + MediaPlayerActivity.formatTime(i));
      // Progress is max times position over duration. For example, max 100, position 30000 ms and
      // duration 120000 ms give 25.
      MediaPlayerActivity.getProgressBar(this.timerTask.owner.activity).setProgress((int)(MediaPlayerActivity.getProgressBar(this.timerTask.owner.activity).getMax() * (f / i)));
    }
  }
}
