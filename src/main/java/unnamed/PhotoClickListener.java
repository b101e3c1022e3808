/*
 * Reloads the grid for a tapped photo by setting page 1, the photo's id as itemId and the
 * clear-data flag. With these, ListRefresher empties the old lists and installs a new adapter. The
 * progress dialog shows while the load task runs on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.CListGridView;

final class PhotoClickListener implements View.OnClickListener {

    private PhotoGridAdapter adapter;

    private PhotoItem photo;

    PhotoClickListener(PhotoGridAdapter gridAdapter, PhotoItem item) {
        this.adapter = gridAdapter;
        this.photo = item;
    }

    public final void onClick(View v) {
        CListGridView.setPage(adapter.gridView, 1);
        CListGridView.getRequestParams(adapter.gridView).itemId = photo.id;
        CListGridView.setClearData(adapter.gridView, true);
        CListGridView.getProgressDialog(adapter.gridView).show();
        new Thread(CListGridView.getLoadTask(adapter.gridView)).start();
    }
}
