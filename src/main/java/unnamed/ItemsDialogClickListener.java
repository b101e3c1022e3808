/*
 * Click handler for a list dialog built from a StatusResult. The first entries map one to one onto
 * the status actions and launch them. The entry right after them retries the load unless noRetry
 * is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2398887.view.CommodityDetailPageView;

public final class ItemsDialogClickListener
  implements DialogInterface.OnClickListener
{
  private CommodityDetailPageView view;
  private StatusResult data;
  private Context context;
  private CharSequence[] items;

  public ItemsDialogClickListener(CommodityDetailPageView view, StatusResult data, Context context, CharSequence[] items)
  {
    this.view = view;
    this.data = data;
    this.context = context;
    this.items = items;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Example: with 2 actions, entries 0 and 1 launch, entry 2 retries, and any higher index is
    // ignored.
    if (which < this.data.actions.size())
      ActionLauncher.launch(this.context, this.data.actions.get(which), null);
    // the entry after the actions retries loading
    else if ((which == this.data.actions.size()) && (!this.data.noRetry))
      new Thread(CommodityDetailPageView.getLoadTask(this.view)).start();
  }
}
