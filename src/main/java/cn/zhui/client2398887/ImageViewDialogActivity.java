/*
 * Shows a placeholder image at once, then fetches the picture record for the intent's "SourceID"
 * on a background thread. Back on the main thread, it either shows a load error or has ImageLoader
 * put the picture from its address into the same view. The source id is kept in a field, and
 * getSourceId exposes it to code that only holds the activity.
 */
package cn.zhui.client2398887;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import unnamed.ApiClient;
import unnamed.ImageDialogClickListener;
import unnamed.ImageLoader;
import unnamed.PictureInfo;

/**
 * A picture by its source ("SourceID") in a small window; a tap opens it over the whole screen.
 */
public class ImageViewDialogActivity extends Activity {
    /**
     * Read once in onCreate from the intent; it is null when the extra is absent.
     */
    private String sourceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sourceId = getIntent().getStringExtra("SourceID");
        final ImageView image = new ImageView(this);
        // The default drawable stays until the loader replaces it, and it remains if loading
        // fails.
        image.setImageResource(R.drawable.default_image);
        image.setOnClickListener(new ImageDialogClickListener(this));
        setContentView(image);
        new AsyncTask<Void, Void, PictureInfo>() {
            protected PictureInfo doInBackground(Void... params) {
                try {
                    return ApiClient.loadPicture(ImageViewDialogActivity.this, sourceId);
                } catch (Exception e) {
                    // Any exception, whether network or parsing, becomes null, so onPostExecute
                    // handles it the same way as an unsuccessful status.
                    return null;
                }
            }

            protected void onPostExecute(PictureInfo info) {
                if (info == null || !info.status.success) Toast.makeText(ImageViewDialogActivity.this, R.string.load_error, Toast.LENGTH_LONG).show();
                else new ImageLoader().loadImage(ImageViewDialogActivity.this, info.imageUrl, image, 0, 0, null, 0);
            }
        }.execute();
    }

    public static String getSourceId(ImageViewDialogActivity activity) {
        return activity.sourceId;
    }
}
