/*
 * Handles scrolling of the shop list. While the list moves it hides the search cursor, and once
 * the end comes into view it starts loading the next page on a new thread. The last-visible-item
 * value stored on the view keeps one end position from loading twice.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopAroundView;

public final class AroundScrollListener implements ScrollEndListener {
    private WeShopAroundView aroundView;

    public AroundScrollListener(WeShopAroundView aroundView) {
        this.aroundView = aroundView;
    }

    @Override
    public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ApiClient.logDebug("ZhuiDebug", "listener.getScrollState()" + WeShopAroundView.getScrollListener(this.aroundView).getScrollState());

        // Any nonzero scroll state counts as moving, and an empty box then gets its hint and icon
        // back.
        if (WeShopAroundView.getScrollListener(this.aroundView).getScrollState() > 0) {
            WeShopAroundView.getSearchInput(this.aroundView).setCursorVisible(false);

            if (WeShopAroundView.getSearchInput(this.aroundView).getText().toString().equals("")) {
                WeShopAroundView.getSearchInput(this.aroundView).setHint(R.string.seach_comm);
                WeShopAroundView.getSearchIcon(this.aroundView).setVisibility(View.VISIBLE);
            }
        }

        // Load the next page once the end of the list comes into view
        if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != WeShopAroundView.getLastVisibleItem(this.aroundView))) {
            // With 25 items and 10 visible, the end is reached at first item 15; storing 15 makes
            // a repeated callback at 15 skip this block.
            WeShopAroundView.setLastVisibleItem(this.aroundView, firstVisibleItem);

            // These checks stop a fetch from starting past the last page or while another load is
            // running.
            if ((WeShopAroundView.getPage(this.aroundView) < WeShopAroundView.getPageCount(this.aroundView)) && (!WeShopAroundView.isLoading(this.aroundView))) {
                WeShopAroundView.setRefreshing(this.aroundView, false);
                WeShopAroundView.nextPage(this.aroundView);
                new Thread(WeShopAroundView.getLoadTask(this.aroundView)).start();
            }
        }
    }
}
