/*
 * Builds the album view's camera button on the view's activity. Its clicks go to
 * CameraCaptureClickListener with this holder, which keeps albumView for it.
 */
package unnamed;

import android.widget.Button;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopAlbumView;

/**
 * The photo picker's camera button.
 */
public final class AlbumPickerHolder {
    final WeShopAlbumView albumView;
    public final Button camera;

    public AlbumPickerHolder(WeShopAlbumView albumView) {
        this.albumView = albumView;
        camera = new Button(WeShopAlbumView.getActivity(albumView));
        camera.setText(R.string.album_camera);
        camera.setOnClickListener(new CameraCaptureClickListener(this));
    }
}
