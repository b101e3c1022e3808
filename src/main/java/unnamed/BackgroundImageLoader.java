/*
 * Downloads a bitmap on a background thread and, back on the UI thread, sets it as the given
 * view's background.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

import cn.zhui.client2398887.BaseActivity;

/**
 * Fetches a native module page's background picture and sets it on the page's layout.
 */
public final class BackgroundImageLoader extends AsyncTask {
    private BaseActivity activity;
    private View layout;
    private String url;

    public BackgroundImageLoader(BaseActivity activity, View layout, String url) {
        this.activity = activity;
        this.layout = layout;
        this.url = url;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // Runs off the UI thread. The execute arguments are ignored; only the url given to the
        // constructor is used.
        return HttpClient.downloadBitmap(activity, url);
    }

    @Override
    protected final void onPostExecute(Object result) {
        // A null result leaves the existing background untouched.
        if (result != null) layout.setBackground(new BitmapDrawable(activity.getResources(), (Bitmap) result));
    }
}
