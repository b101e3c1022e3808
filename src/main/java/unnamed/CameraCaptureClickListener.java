/*
 * Starts the system camera for a new album photo when the shared photo list has room, after
 * preparing an empty file on external storage for the camera to write to. The file's path is kept
 * on the album view through its setter, and the activity receives the result under request code
 * 50001.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class CameraCaptureClickListener implements View.OnClickListener {
    private AlbumPickerHolder holder;

    CameraCaptureClickListener(AlbumPickerHolder holder) {
        this.holder = holder;
    }

    public final void onClick(View view) {
        // Because the adapter counts one less than the list size, up to nine counted photos still
        // allow a capture; a list of ten entries fails this test and shakes the hint view instead.
        if(WeShopAlbumView.getPhotos(this.holder.albumView).size() < 10) {
            String storageState = Environment.getExternalStorageState();
            if(storageState.equals(Environment.MEDIA_MOUNTED)) {
                // System.nanoTime in the name gives each tap a distinct file under the app's own
                // folder on external storage.
                WeShopAlbumView.setCameraPhotoPath(this.holder.albumView, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + WeShopAlbumView.getActivity(this.holder.albumView).getPackageName() + "/files/camera" + System.nanoTime() + ".jpg");
                File photoFile = new File(WeShopAlbumView.getCameraPhotoPath(this.holder.albumView));

                try {
                    if(!photoFile.exists()) {
                        photoFile.getParentFile().mkdirs();
                        photoFile.createNewFile();
                    }
                } catch (IOException e) {
                   // A failed create is only logged, and the camera is still launched with the
                   // same Uri.
                   ApiClient.logError("ZhuiDebug", "Could not create file.", e);
                }

                ApiClient.logDebug("ZhuiDebug", WeShopAlbumView.getCameraPhotoPath(this.holder.albumView));
                Uri photoUri = Uri.fromFile(photoFile);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                WeShopAlbumView.getActivity(this.holder.albumView).startActivityForResult(intent, 50001);
            } else {
                (new AlertDialog.Builder(WeShopAlbumView.getActivity(this.holder.albumView))).setMessage(WeShopAlbumView.getActivity(this.holder.albumView).getString(R.string.sdcard_state)+storageState).setCancelable(true).create().show();
            }
        } else {
            WeShopAlbumView.getHintView(this.holder.albumView).startAnimation(WeShopAlbumView.getShakeAnimation(this.holder.albumView));
        }
    }
}
