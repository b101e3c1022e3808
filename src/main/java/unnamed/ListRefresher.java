package unnamed;

import cn.zhui.client2398887.view.CListGridView;

import java.util.ArrayList;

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
    public ListRefresher(CListGridView listgrid) {
        this.gridView = listgrid;
    }

    /*
     * The actual refresh task where the CListGridView's elements are modified to reflect the new
     * data from the server.
     */
    public final void run() {
        // A set clear flag empties both lists so this page replaces earlier results instead of
        // being appended to them.
        if (gridView.shouldClearData(gridView)) {
            gridView.getShopItems(gridView).clear();
            gridView.getPhotoItems(gridView).clear();
        }
        // The notice goes to the result info only when items are already held; otherwise it
        // becomes the empty-results notice.
        if (gridView.getShopItems(gridView).size() > 0 || gridView.getPhotoItems(gridView).size() > 0) {
            gridView.updateResultInfo(gridView, gridView.getResult(gridView).notice);
        } else {
            gridView.setNoticeWhenNoResults(gridView.getResult(gridView).notice);
        }

        // Shop items take precedence: photo items are only used when the result carries no shop
        // items.
        if (gridView.getResult(gridView).shopItems.size() > 0)
        {
            for (ShopItem item : (ArrayList<ShopItem>) gridView.getResult(gridView).shopItems) {
                gridView.getShopItems(gridView).add(item);
            }
            // Pages after the first reuse the existing adapter and point it at the grown list; any
            // failure there, such as a missing or differently typed adapter, is swallowed.
            if (gridView.getPage(gridView) > 1) {
                try {
                    ((GridImageAdapter) gridView.getGridView(gridView).getAdapter()).items = gridView.getShopItems(gridView);
                    ((GridImageAdapter) gridView.getGridView(gridView).getAdapter()).notifyDataSetChanged();
                } catch (Exception e) {

                }
            } else {
                // The first page gets a fresh adapter, which reads the shop item list when it is
                // built.
                gridView.getGridView(gridView).setAdapter(new GridImageAdapter(gridView, gridView.getActivity(gridView)));
            }
        } else if (gridView.getResult(gridView).photoItems.size() > 0) {
            for (PhotoItem item : (ArrayList<PhotoItem>) gridView.getResult(gridView).photoItems) {
                gridView.getPhotoItems(gridView).add(item);
            }
            if (gridView.getPage(gridView) > 1) {
                try {
                    ((PhotoGridAdapter) gridView.getGridView(gridView).getAdapter()).photos = gridView.getPhotoItems(gridView);
                    ((PhotoGridAdapter) gridView.getGridView(gridView).getAdapter()).notifyDataSetChanged();
                } catch (Exception e) {

                }
            }
            else {
                // As with shop items, only the first page builds a new adapter.
                gridView.getGridView(gridView).setAdapter(new PhotoGridAdapter(gridView, gridView.getActivity(gridView)));
            }
        }

        // Loading is cleared before the result is applied, and the progress dialog is dismissed
        // last.
        gridView.setLoading(gridView, false);
        gridView.getActivity(gridView).showContent(gridView.getResult(gridView));
        gridView.getProgressDialog(gridView).dismiss();
    }
}
