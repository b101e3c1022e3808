/*
 * Uploads the photo at one grid position through ApiClient in the background. Back on the UI
 * thread it either shows an error dialog, or marks that photo at 100%, adds the server's PicGroup
 * to the view's uploaded pictures and refreshes the grid.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopEvaluationView;

/**
 * Uploads one of an evaluation's chosen photos; done, it counts as uploaded at 100%.
 */
public final class PicUploadTask extends AsyncTask<Void, Void, PicGroup> {
    private final WeShopEvaluationView view;
    private final int position;

    public PicUploadTask(WeShopEvaluationView view, int position) {
        this.view = view;
        this.position = position;
    }

    protected PicGroup doInBackground(Void... params) {
        try {
            return ApiClient.uploadPicture(WeShopEvaluationView.getActivity(view), WeShopEvaluationView.getPicAdapter(view).getItem(position));
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception becomes null, which onPostExecute reports with the load_error text.
            return null;
        }
    }

    protected void onPostExecute(PicGroup group) {
        if (group == null || !group.status.success) {
            // A null result means the upload threw, so the generic load_error text is shown;
            // otherwise the server's own status message is shown.
            WeShopEvaluationView.showMessageDialog(view, WeShopEvaluationView.getActivity(view), group == null ? WeShopEvaluationView.getActivity(view).getString(R.string.load_error) : group.status.message);
            return;
        }
        // The photo is looked up again by position, so position must still point to the same photo
        // when the task ends.
        WeShopEvaluationView.getPicAdapter(view).getItem(position).progress = 100;
        WeShopEvaluationView.getUploadedPics(view).add(group);
        WeShopEvaluationView.getPicAdapter(view).notifyDataSetChanged();
    }
}
