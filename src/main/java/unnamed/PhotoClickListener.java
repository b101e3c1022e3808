package unnamed;

import android.view.View;

final class PhotoClickListener implements View.OnClickListener {

    private PhotoGridAdapter adapter;

    private PhotoItem photo;

    PhotoClickListener(PhotoGridAdapter gridAdapter, PhotoItem item) {
        this.adapter = gridAdapter;
        this.photo = item;
    }

    public final void onClick(View v) {
        // Tapping a photo restarts at page one with the photo id as the item id, and clears old
        // data when the load finishes.
        adapter.gridView.setPage(adapter.gridView, 1);
        adapter.gridView.getRequestParams(adapter.gridView).itemId = photo.id;
        adapter.gridView.setClearData(adapter.gridView, true);
        adapter.gridView.getProgressDialog(adapter.gridView).show();
        new Thread(adapter.gridView.getLoadTask(adapter.gridView)).start();
    }
}
