package unnamed;

import cn.zhui.client2398887.MyApplication;

/**
 * Clears the application's back-to-exit flag when run, on whatever schedule the caller posts it.
 */
public final class ExitFlagResetTask
  implements Runnable
{
  private MyApplication application;

  public ExitFlagResetTask(MyApplication application)
  {
    this.application = application;
  }

  @Override
  public final void run()
  {
    // This only ever sets the flag to false; setting it to true and scheduling this run are the
    // callers' job.
    MyApplication.setExitFlag(this.application, false);
  }
}
