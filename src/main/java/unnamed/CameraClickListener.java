/*
 * Opens the camera to take a photo into a fixed file, camera.jpg, under the app's folder on
 * external storage. It uses request code 1 so the activity can match the result. The file and its
 * parent folders are created first if missing. When storage is not mounted, a dialog shows the
 * storage state instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraClickListener implements
		android.view.View.OnClickListener {
	private ActionView actionView;

	public CameraClickListener(ActionView actionView) {
		this.actionView = actionView;
	}

	public final void onClick(View v) {
		String extStorageState = Environment.getExternalStorageState();

		if (extStorageState.equals(Environment.MEDIA_MOUNTED)) {
			String sdDirectory = Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ File.separatorChar
					+ "Android/data/"
					+ ActionView.getActivity(actionView).getPackageName()
					+ "/files/camera.jpg";

			File pictureFile = new File(sdDirectory);
			try {
				if (!pictureFile.exists()) {
					pictureFile.getParentFile().mkdirs();
					pictureFile.createNewFile();
				}

			} catch (IOException e) {
				ApiClient.logError("ZhuiDebug",
						"Could not create file.", e);
			}
			ApiClient.logDebug("ZhuiDebug", sdDirectory);
			Uri uri = Uri.fromFile(pictureFile);
			Intent intent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			// EXTRA_OUTPUT makes the camera write the full image to this file rather than return a
			// small bitmap.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			ActionView.getActivity(actionView).startActivityForResult(intent, 1);
		} else {
			new AlertDialog.Builder(ActionView.getActivity(actionView))
					.setMessage(
							ActionView.getActivity(actionView).getString(R.string.sdcard_none_mounted) + extStorageState)
					.setCancelable(true).create().show();
		}
	}
}
