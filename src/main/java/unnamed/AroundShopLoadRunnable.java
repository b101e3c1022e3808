package unnamed;

import cn.zhui.client2398887.view.WeShopAroundView;

/**
 * UI-thread step after a fetch. It applies paging, appends the fetched shops, creates or refreshes
 * the adapter and clears the loading flag.
 */
public final class AroundShopLoadRunnable implements Runnable {
    private WeShopAroundView aroundView;

    public AroundShopLoadRunnable(WeShopAroundView aroundView) {
        this.aroundView = aroundView;
    }

    @Override
    public final void run() {
        ApiClient.logDebug("ZhuiDebug", "aroundShops.size()=" + WeShopAroundView.getShops(this.aroundView).size());

        if (WeShopAroundView.getResult(this.aroundView).status.success) {
            // Paging is applied only when present, and the existing page values are kept
            // otherwise.
            if (WeShopAroundView.getResult(this.aroundView).paging != null) {
                WeShopAroundView.setPage(this.aroundView, WeShopAroundView.getResult(this.aroundView).paging.currentPage);
                WeShopAroundView.setPageCount(this.aroundView, WeShopAroundView.getResult(this.aroundView).paging.pageCount);
            }

            // Results are appended, not replaced. Callers clear the list and reset to page 1
            // when starting a new search. The list is the adapter's own, so this runs here, on the
            // UI thread.
            if ((WeShopAroundView.getResult(this.aroundView) != null) && (WeShopAroundView.getResult(this.aroundView).shops.size() > 0)) {
                for (int i = 0; i < WeShopAroundView.getResult(this.aroundView).shops.size(); ++i) {
                    WeShopAroundView.getShops(this.aroundView).add(WeShopAroundView.getResult(this.aroundView).shops.get(i));
                }
            }

            // The adapter is created once on the first successful load and then only notified,
            // because it shares the same shops list.
            if (WeShopAroundView.getShopAdapter(this.aroundView) == null) {
                WeShopAroundView.setShopAdapter(this.aroundView, new AroundShopAdapter(this.aroundView, WeShopAroundView.getActivity(this.aroundView), WeShopAroundView.getScrollListener(this.aroundView), WeShopAroundView.getShops(this.aroundView), WeShopAroundView.getListView(this.aroundView)));
                WeShopAroundView.getListView(this.aroundView).setAdapter(WeShopAroundView.getShopAdapter(this.aroundView));
            } else
                WeShopAroundView.getShopAdapter(this.aroundView).notifyDataSetChanged();

            WeShopAroundView.getActivity(this.aroundView).updatePageInfo(WeShopAroundView.getResult(this.aroundView).pageInfo);
            // The loading flag is cleared here on success, and by showMessage on a failure.
            WeShopAroundView.setLoading(this.aroundView, false);
        } else
            WeShopAroundView.showMessage(this.aroundView, WeShopAroundView.getActivity(this.aroundView), WeShopAroundView.getResult(this.aroundView).status.message);
    }
}
