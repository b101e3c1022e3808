/*
 * Fetches one list page of 20 items for the list view's current page and stores the result on the
 * view. A failed status or an exception marks the page as failed and posts a toast. A non-empty
 * success updates the paging state and shows the data; an empty success does nothing further.
 */
package unnamed;

import cn.zhui.client2398887.view.MListView;

/**
 * 加载数据的线程
 */
public final class MListLoadTask implements Runnable {
  final MListView listView;

  public MListLoadTask(MListView listView) {
    this.listView = listView;
  }

  @Override
  public final void run() {
    try {
      MListView.setPageResult(listView, ApiClient.loadListPage(MListView.getActivity(listView), MListView.getActionItem(listView).actionParam, MListView.getCurrentPage(listView), 20));
      if (!MListView.getPageResult(listView).status.success) {
        MListView.pageFailed(listView);
        MListView.getUiHandler(listView).post(new MListLoadFailToast(this));
      } else if (MListView.getPageResult(listView).items.size() > 0)  {
          if (MListView.getPageResult(listView).paging != null) {
            MListView.setCurrentPage(listView, MListView.getPageResult(listView).paging.currentPage);
            MListView.setPageCount(listView, MListView.getPageResult(listView).paging.pageCount);
            // lastPage is updated only when paging info is present. For example, page 3 of 3 sets
            // it true, and page 2 of 3 sets it false.
            if (MListView.getCurrentPage(listView) == MListView.getPageCount(listView)) {
            	MListView.getListView(listView).lastPage = true;
            }else{
            	MListView.getListView(listView).lastPage = false;
            }
          }
          MListView.showData(listView);
      }
    } catch (Exception e){
    	e.printStackTrace();
    	MListView.pageFailed(listView);
    	MListView.getUiHandler(listView).post(new MListLoadErrorToast(this, e));
    }
  }
}
