/*
 * Loads the next page of the image-and-text grid when the user scrolls to its end.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2398887.view.CListGridImgTxtView;

public final class GridScrollListener implements AbsListView.OnScrollListener {
    private CListGridImgTxtView view;

    public GridScrollListener(CListGridImgTxtView view) {
        this.view = view;
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // All five checks must pass: the items overflow the screen, the last item is visible, the
        // position is new, pages remain and no load is running. On page 2 of 3 a load starts; on
        // page 3 of 3 nothing happens.
        if (visibleItemCount < totalItemCount) {
            if (firstVisibleItem + visibleItemCount == totalItemCount) {
                if (firstVisibleItem != CListGridImgTxtView.getLastFirstVisible(view)) {
                    if (CListGridImgTxtView.getPage(view) < CListGridImgTxtView.getPageCount(view)
                            && !CListGridImgTxtView.isLoading(view)) {

                        // The position is recorded only when a load actually starts, so an attempt
                        // blocked by a running load can retry at the same spot. The refresh flag
                        // is cleared and the page advanced before the load thread starts.
                        CListGridImgTxtView.setLastFirstVisible(view, firstVisibleItem);
                        CListGridImgTxtView.setRefresh(view, false);
                        CListGridImgTxtView.nextPage(view);
                        CListGridImgTxtView.getProgressDialog(view).show();
                        new Thread(CListGridImgTxtView.getLoadRunnable(view)).start();
                    }
                }
            }
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView listView, int scrollState) {
    }
}
