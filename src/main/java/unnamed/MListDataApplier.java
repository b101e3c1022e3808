/*
 * Merges the last fetched page into the list view's items: later pages append, and page 1
 * replaces. It then creates and attaches the adapter on first use, or hands the existing adapter
 * the list and notifies it.
 */
package unnamed;

import cn.zhui.client2398887.view.MListView;

/**
 * 显示加载数据的线程
 */
public final class MListDataApplier implements Runnable {
  private MListView listView;

  /**
   * 构造函数，初始化
   * @param listView
   */
  public MListDataApplier(MListView listView) {
    this.listView = listView;
  }

  @Override
  public final void run() {
    // For example, current page 3 appends its items to the ones already shown, while page 1
    // replaces the whole list.
    if (MListView.getCurrentPage(listView) > 1) {
      MListView.getItems(listView).addAll(MListView.getPageResult(listView).items);
    } else {
      MListView.setItems(listView, MListView.getPageResult(listView).items);
    }

    if (MListView.getListAdapter(listView) == null) {
      MListView.setListAdapter(listView, new MListAdapter(listView, MListView.getActivity(listView), MListView.getScrollListener(listView), MListView.getItems(listView)));
      MListView.getListView(listView).setAdapter(MListView.getListAdapter(listView));
    } else {
    	MListView.getListAdapter(listView).items = MListView.getItems(listView);
    	MListView.getListAdapter(listView).notifyDataSetChanged();
    }
  }
}
