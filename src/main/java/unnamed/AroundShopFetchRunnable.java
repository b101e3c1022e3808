package unnamed;

import cn.zhui.client2398887.view.WeShopAroundView;

/**
 * Background fetch of 10 shops per page for the selected area, or area 0 when none is selected.
 * The UI step that it posts appends the results to the shop list.
 */
public final class AroundShopFetchRunnable implements Runnable {
    private WeShopAroundView aroundView;

    public AroundShopFetchRunnable(WeShopAroundView aroundView) {
        this.aroundView = aroundView;
    }

    @Override
    public final void run() {
        // The flag is set before fetching so the scroll listener does not start a second load.
        WeShopAroundView.setLoading(this.aroundView, true);

        try {
            if (WeShopAroundView.getArea(this.aroundView) != null) {
                WeShopAroundView.setResult(this.aroundView, ApiClient.getAroundShops(WeShopAroundView.getActivity(this.aroundView), WeShopAroundView.getArea(this.aroundView).id, WeShopAroundView.getKeyword(this.aroundView), WeShopAroundView.getPage(this.aroundView), 10));
            } else {
                WeShopAroundView.setResult(this.aroundView, ApiClient.getAroundShops(WeShopAroundView.getActivity(this.aroundView), 0, WeShopAroundView.getKeyword(this.aroundView), WeShopAroundView.getPage(this.aroundView), 10));
            }

            if (WeShopAroundView.getResult(this.aroundView).status.success) {
                // Unlike the UI step, this assumes paging is non-null on success. A missing paging
                // object throws, which ends this load as a failed one.
                WeShopAroundView.setPage(this.aroundView, WeShopAroundView.getResult(this.aroundView).paging.currentPage);
                WeShopAroundView.setPageCount(this.aroundView, WeShopAroundView.getResult(this.aroundView).paging.pageCount);
            }

            WeShopAroundView.postLoaded(this.aroundView);
        } catch (Exception e) {
            // On an exception postLoaded is skipped, and the loading flag is cleared here so that
            // scrolling can fetch again.
            e.printStackTrace();
            WeShopAroundView.setLoading(this.aroundView, false);
        }
    }
}
