/*
 * Opens the photo picker from the evaluation page, or shows an error tip when the page has no
 * cover entries. The picker receives the first cover, the pictures already selected and a
 * PHOTO_PICKER action, and is started for request code 60234, the code PicSelectResultListener
 * checks when it returns.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.view.WeShopEvaluationView;

/**
 * 添加照片事件监听
 */

public final class PicPickClickListener implements View.OnClickListener {
    final WeShopEvaluationView view;  // 当前Activity的View

    /**
     * 构造函数
     *
     * @param view 当前Activity的View
     */
    public PicPickClickListener(WeShopEvaluationView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (WeShopEvaluationView.getCoverList(this.view).size() > 0) {
            Intent intent = new Intent(WeShopEvaluationView.getActivity(this.view), BaseActivity.class);
            ActionItem item = new ActionItem();
            item.actionType = ActionLauncher.PHOTO_PICKER;
            intent.putExtra("CoverInfo", WeShopEvaluationView.getCoverList(this.view).get(0));
            intent.putExtra("ActionItem", item);
            intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.view));
            WeShopEvaluationView.getActivity(this.view).startActivityForResult(intent, 60234);  // 打开添加照片界面
        } else {
            // The tip goes through the UI handler; the view field is package-private so
            // EmptyPicsTipRunnable can read it.
            WeShopEvaluationView.getUiHandler(this.view).post(new EmptyPicsTipRunnable(this));
        }
    }
}
