package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.CListView;

/**
 * Scroll listener that performs paging when the user scrolls to the bottom of the list view.
 */
public final class ScrollPagingListener implements ScrollEndListener {

    /**
     * The list view performing the paging.
     */
    private CListView listView;

    /**
     * Constructs a new scroll paging listener based on the listView.
     * @param listview the ListView that the listener will be paging.
     */
    public ScrollPagingListener(CListView listView) {
        this.listView = listView;
    }

    /**
     * Invoked on scroll; loads the next page when the end of the list is reached.
     * @param firstVisibleItem The first visible item.
     * @param visibleItemCount The number of visible items.
     * @param totalItemCount The total number of items to be displayed.
     */
    @Override
    public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Pages only when the list overflows the screen, the last row is visible, and this scroll
        // position differs from the last trigger. This way one bottom position loads at most once.
        if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount)
                && (firstVisibleItem != CListView.getLastScrollPosition(listView))) {
            CListView.setLastScrollPosition(listView, firstVisibleItem);
            // Stops after the last page and while a load is running.
            if ((CListView.getPage(listView) < CListView.getPageCount(listView)) && !CListView.isLoading(listView)) {
                // Refresh is turned off so the next page is appended; the footer shows while it
                // loads.
                CListView.setRefresh(listView, false);
                CListView.nextPage(listView);
                CListView.getFooterView(listView).setVisibility(View.VISIBLE);
                new Thread(CListView.getLoadTask(listView)).start();
            }
        }
    }
}
