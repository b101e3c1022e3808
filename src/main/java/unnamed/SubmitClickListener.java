/*
 * Submits a product evaluation: hides the keyboard, refuses with a toast when the page says it
 * cannot submit, and otherwise hands the uploaded picture ids to a SubmitRunnable on a new thread
 * so the network work stays off the UI thread. The fields are package-private because
 * SubmitRunnable and the runnables it posts read them.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopEvaluationView;

/**
 * 商品评价发表事件监听
 */

public final class SubmitClickListener implements View.OnClickListener {
    final WeShopEvaluationView view;  // 商品评价页View
    final ActionItem action;  // 商品评论数据

    /**
     * 构造函数
     *
     * @param view   商品评价页View
     * @param action 商品评论数据
     */
    public SubmitClickListener(WeShopEvaluationView view, ActionItem action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        WeShopEvaluationView.getInputMethodManager(view)
                .hideSoftInputFromWindow(WeShopEvaluationView.getEditText(view).getWindowToken(), 0);
        if (!WeShopEvaluationView.canSubmit(view)) {
            Toast.makeText(WeShopEvaluationView.getActivity(view), R.string.weevel_review_tip, Toast.LENGTH_SHORT).show();
            return;
        }
        String picIds = "";
        // Takes the first pic id of each uploaded entry, each followed by a comma, e.g. "11,12,";
        // with no uploads the string stays empty.
        for (int i = 0; i < WeShopEvaluationView.getUploadedPics(view).size(); i++) {
            picIds = picIds + WeShopEvaluationView.getUploadedPics(view).get(i).pics.get(0).picId + ",";
        }
        new Thread(new SubmitRunnable(this, picIds)).start();
    }
}
