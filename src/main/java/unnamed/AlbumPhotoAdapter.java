/*
 * Feeds a grid with the photo list held by the album view, reading that shared list through static
 * accessors on every call rather than keeping a copy. Each cell shows a type 1 photo loaded from
 * its path, and tapping a cell removes its photo through AlbumPhotoRemoveListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopAlbumView;

public final class AlbumPhotoAdapter extends BaseAdapter {
    final WeShopAlbumView albumView;

    public AlbumPhotoAdapter(WeShopAlbumView albumView) {
        super();
        this.albumView=albumView;
    }

    public final Object getItem(int position) {
        return WeShopAlbumView.getPhotos(this.albumView).get(position);
    }

    public final int getCount() {
        // Reports one fewer than the list size, so the final list entry never gets a cell; with
        // five entries, four cells are drawn.
        return WeShopAlbumView.getPhotos(this.albumView).size() -1;
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        AlbumPhoto photo = WeShopAlbumView.getPhotos(this.albumView).get(position);
        ImageView imageView;
        if(photo != null) {
            // A recycled cell keeps its ImageView in the tag, so a non-null tag skips both
            // inflating and the id lookup.
            if(convertView != null && convertView.getTag() != null) {
                imageView = (ImageView) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(WeShopAlbumView.getActivity(this.albumView)).inflate(R.layout.gv_item_send_photo, null);
                imageView = (ImageView) convertView.findViewById(R.id.iv_shop_photo);
                convertView.setTag(imageView);
            }

            if(photo.type == 1) {
                WeShopAlbumView.getActivity(this.albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(this.albumView), "" + photo.path, imageView, null, 0, 0, null, 5);
            }

            // The listener is set on every bind because a recycled cell may now stand for a
            // different position.
            convertView.setOnClickListener(new AlbumPhotoRemoveListener(this, position));
        }

        return convertView;
    }
}
