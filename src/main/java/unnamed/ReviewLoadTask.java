package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2398887.BaseActivity;

/**
 * On coming back to a goods page: asks the server for the page again and shows its current title
 * and menu.
 */
public final class ReviewLoadTask extends AsyncTask<Void, Void, GoodsDetail> {
    private final BaseActivity activity;

    public ReviewLoadTask(BaseActivity activity) {
        this.activity = activity;
    }

    protected GoodsDetail doInBackground(Void... params) {
        try {
            return ApiClient.getGoodsDetail(activity, activity.actionItem.actionParam);
        } catch (Exception e) {
            // Any failure gives null, so the page stays as it is.
            return null;
        }
    }

    protected void onPostExecute(GoodsDetail detail) {
        // Only a successful answer replaces the content. A failed one is dropped without a
        // message.
        if (detail != null && detail.status.success) activity.showContent(detail);
    }
}
