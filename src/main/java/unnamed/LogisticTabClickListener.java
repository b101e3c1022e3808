/*
 * Handles a click on one logistics tab. It clears selected on every ActionItem in the shared list,
 * marks its own item, redraws the tabs through refreshTabs, then starts LogisticFetchRunnable on a
 * new thread, so the highlight moves before the data arrives.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopLogisticView;

import java.util.List;

public final class LogisticTabClickListener implements View.OnClickListener {
  final WeShopLogisticView view;
  private List list;
  final ActionItem item;

  public LogisticTabClickListener(WeShopLogisticView logisticView, List list, ActionItem item) {
    this.view = logisticView;
    this.list = list;
    this.item = item;
  }

  @Override
  public final void onClick(View v) {
    for (int i = 0; i < this.list.size(); i++)
      ((ActionItem) this.list.get(i)).selected = false;
    this.item.selected = true;
    this.view.refreshTabs(this.list, WeShopLogisticView.getTabContainer(this.view));
    new Thread(new LogisticFetchRunnable(this)).start();
  }
}
