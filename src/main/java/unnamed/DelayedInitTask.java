package unnamed;

import cn.zhui.client2398887.MyApplication;

/**
 * Clears the application's state flag when run, on whatever schedule the caller posts it.
 */
public final class DelayedInitTask
  implements Runnable
{
  private MyApplication application;

  public DelayedInitTask(MyApplication application)
  {
    this.application = application;
  }

  @Override
  public final void run()
  {
    MyApplication.setStateFlag(this.application, false);
  }
}
