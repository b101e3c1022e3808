package unnamed;

import cn.zhui.client2398887.view.CListGridView;

/**
 * Task that refreshes the list view UI and grid view UI with new data from the API.
 */
public final class ListRefresher implements Runnable {

    /**
     * The grid view that the task will update with new data.
     */
    private CListGridView gridView;

    /**
     * Constructs a new ListRefresher from the current list grid view.
     * @param listgrid the current list grid view.
     */
    public ListRefresher(CListGridView gridView) {
        this.gridView = gridView;
    }

    /*
     * The actual refresh task where the CListGridView's elements are modified to reflect the new
     * data from the server.
     */
    public final void run() {
        // A set clear flag empties both lists so this page replaces earlier results instead of
        // being appended to them.
        if (CListGridView.shouldClearData(gridView)) {
            CListGridView.getShopItems(gridView).clear();
            CListGridView.getPhotoItems(gridView).clear();
        }
        // The notice goes to the result info only when items are already held; otherwise it
        // becomes the empty-results notice.
        if (CListGridView.getShopItems(gridView).size() > 0 || CListGridView.getPhotoItems(gridView).size() > 0) {
            gridView.updateResultInfo(CListGridView.getResult(gridView).notice);
        } else {
            gridView.setNoticeWhenNoResults(CListGridView.getResult(gridView).notice);
        }

        // Shop items take precedence: photo items are only used when the result carries no shop
        // items.
        if (CListGridView.getResult(gridView).shopItems.size() > 0)
        {
            for (ShopItem item : CListGridView.getResult(gridView).shopItems) {
                CListGridView.getShopItems(gridView).add(item);
            }
            // Pages after the first reuse the existing adapter and point it at the grown list; any
            // failure there, such as a missing or differently typed adapter, is swallowed.
            if (CListGridView.getPage(gridView) > 1) {
                try {
                    ((GridImageAdapter) CListGridView.getGridView(gridView).getAdapter()).items = CListGridView.getShopItems(gridView);
                    ((GridImageAdapter) CListGridView.getGridView(gridView).getAdapter()).notifyDataSetChanged();
                } catch (Exception e) {

                }
            } else {
                // The first page gets a fresh adapter, which reads the shop item list when it is
                // built.
                CListGridView.getGridView(gridView).setAdapter(new GridImageAdapter(gridView, CListGridView.getActivity(gridView)));
            }
        } else if (CListGridView.getResult(gridView).photoItems.size() > 0) {
            for (PhotoItem item : CListGridView.getResult(gridView).photoItems) {
                CListGridView.getPhotoItems(gridView).add(item);
            }
            if (CListGridView.getPage(gridView) > 1) {
                try {
                    ((PhotoGridAdapter) CListGridView.getGridView(gridView).getAdapter()).photos = CListGridView.getPhotoItems(gridView);
                    ((PhotoGridAdapter) CListGridView.getGridView(gridView).getAdapter()).notifyDataSetChanged();
                } catch (Exception e) {

                }
            }
            else {
                // As with shop items, only the first page builds a new adapter.
                CListGridView.getGridView(gridView).setAdapter(new PhotoGridAdapter(gridView, CListGridView.getActivity(gridView)));
            }
        }

        // Loading is cleared before the result is applied, and the progress dialog is dismissed
        // last.
        CListGridView.setLoading(gridView, false);
        CListGridView.getActivity(gridView).showContent(CListGridView.getResult(gridView));
        CListGridView.getProgressDialog(gridView).dismiss();
    }
}
