/*
 * Moves the detail page's picture gallery one step every three seconds, forward up to the last
 * picture and then back to the first, keeping the direction in the page's scrolling-back flag.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopDetailPageView;

/**
 * 详情页图片自动滚动
 */

public final class AutoScrollRunnable implements Runnable {
    private WeShopDetailPageView view;

    public AutoScrollRunnable(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Loops every 3 seconds until the thread is interrupted, flipping direction at either end so
        // the gallery moves back and forth.
        while (true) {
            try {
                // An interrupt during this sleep is the only way out of the loop.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                return;
            }
            // The position is read before the move, so the direction flips on the move made from
            // an end: with four pictures, the pass that starts at position 3 still calls showNext,
            // and the next pass calls showPrevious.
            final int selectedTabIndex = WeShopDetailPageView.getGallery(view).getSelectedItemPosition();
            WeShopDetailPageView.setUserScrolled(view, false);
            if (WeShopDetailPageView.isScrollingBack(view)) {
                WeShopDetailPageView.getGallery(view).showPrevious();
                if (selectedTabIndex <= 0) {
                    WeShopDetailPageView.setScrollingBack(view, !WeShopDetailPageView.isScrollingBack(view));
                }
            } else {
                WeShopDetailPageView.getGallery(view).showNext();
                if (selectedTabIndex >= WeShopDetailPageView.getDetailData(view).goodsInfo.picList.size() - 1) {
                    WeShopDetailPageView.setScrollingBack(view, !WeShopDetailPageView.isScrollingBack(view));
                }
            }
        }
    }
}
