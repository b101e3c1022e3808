/*
 * Runs on the scheduler's thread each second and posts a ProgressUpdateTask to the activity's
 * handler, so the view updates run on that handler's thread.
 */
package unnamed;

import cn.zhui.client2398887.MediaPlayerActivity;

final class ProgressTimerTask
  implements Runnable
{
  final MediaPreparedListener owner;

  ProgressTimerTask(MediaPreparedListener owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    MediaPlayerActivity.getHandler(this.owner.activity).post(new ProgressUpdateTask(this));
  }
}
