/*
 * Fetches the picture for the given source id on a background thread, then on the UI thread tells
 * apart three outcomes.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client2398887.ImageViewerActivity;
import cn.zhui.client2398887.R;

/**
 * Loads a picture by its source and shows it in the viewer.
 */
public final class ImageViewerTask extends AsyncTask<Void, Void, PictureInfo> {
    private final ImageViewerActivity activity;
    private final String sourceId;

    public ImageViewerTask(ImageViewerActivity activity, String sourceId) {
        this.activity = activity;
        this.sourceId = sourceId;
    }

    protected PictureInfo doInBackground(Void... params) {
        try {
            return ApiClient.loadPicture(activity, sourceId);
        } catch (Exception e) {
            e.printStackTrace();
            // Null stands for a thrown error, so onPostExecute can tell it apart from a server
            // refusal.
            return null;
        }
    }

    protected void onPostExecute(PictureInfo info) {
        // No answer shows the generic load error. A refused answer shows the server's message with
        // its status. Only a successful answer reaches the viewer.
        if (info == null) Toast.makeText(activity, R.string.load_error, Toast.LENGTH_LONG).show();
        else if (!info.status.success) ActionLauncher.showError(activity, info.status.message, info.status);
        else activity.showPicture(info);
    }
}
