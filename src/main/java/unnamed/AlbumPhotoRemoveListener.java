/*
 * Removes one photo from the album view's shared list when its grid cell is tapped. A type 1 photo
 * is first unchecked in the album selection, and then the count label and both adapters are
 * refreshed.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopAlbumView;

final class AlbumPhotoRemoveListener implements View.OnClickListener {
    private AlbumPhotoAdapter adapter;
    private int position;

    AlbumPhotoRemoveListener(AlbumPhotoAdapter adapter, int position) {
       this.adapter = adapter;
       this.position = position;
    }

    public final void onClick(View view) {
            if(WeShopAlbumView.getPhotos(this.adapter.albumView).get(this.position).type == 1) {
                // Every selected id whose string form equals the photo's path is unchecked, not
                // only the first match; the id list itself is left as it is.
                for (int i = 0; i < WeShopAlbumView.getAlbumSelection(this.adapter.albumView).selectedIds.size(); ++i) {
                    if(("" + WeShopAlbumView.getAlbumSelection(this.adapter.albumView).selectedIds.get(i)).equals(WeShopAlbumView.getPhotos(this.adapter.albumView).get(this.position).path)) {
                        WeShopAlbumView.getAlbumSelection(this.adapter.albumView).checked.set(i, false);
                    }
                }

                WeShopAlbumView.getAlbumAdapter(this.adapter.albumView).notifyDataSetChanged();
            }
        // Removal comes after the selection loop, because that loop still reads the photo at this
        // position.
        WeShopAlbumView.getPhotos(this.adapter.albumView).remove(this.position);
            WeShopAlbumView.setCount(this.adapter.albumView, this.adapter.getCount());
            // The count is read after removal: four entries give three before and two after, so
            // the label reads 2/9.
            WeShopAlbumView.getCountText(this.adapter.albumView).setText(this.adapter.getCount() + "/9");
            WeShopAlbumView.getPhotoAdapter(this.adapter.albumView).notifyDataSetChanged();
        }
}
