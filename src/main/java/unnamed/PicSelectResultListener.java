/*
 * Applies the photo picker's result to the evaluation page and starts uploading pictures that are
 * not finished yet. It acts only on request code 60234 with result code 50000, replaces the page's
 * selection when the Intent carries a SelectedPics list, and then shows either the picture grid or
 * the add-picture view by the number of selected entries. When the grid is shown, a new
 * PicGridAdapter is built over the selection, the input layout is moved below the grid, and a
 * PicUploadTask is started for each checked entry whose progress is not 100.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopEvaluationView;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 照片选择界面返回监听器
 */

public final class PicSelectResultListener implements ActivityResultCallback {
    private WeShopEvaluationView view;  // 商品评价页面View

    /**
     * 构造函数
     *
     * @param view 商品评价页面View
     */
    public PicSelectResultListener(WeShopEvaluationView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 60234 && resultCode == 50000) {
            ArrayList list = intent.getParcelableArrayListExtra("SelectedPics");
            // A missing list keeps the earlier selection, so the size check below runs on what was
            // selected before.
            if (list != null) {
                WeShopEvaluationView.setSelectedPics(view, list);
            }
            // More than one entry shows the grid; zero or one entry shows the add-picture view,
            // hides the grid and starts no uploads.
            if (WeShopEvaluationView.getSelectedPics(view).size() > 1) {
                WeShopEvaluationView.getAddPicView(view).setVisibility(View.GONE);
                WeShopEvaluationView.getPicGrid(view).setVisibility(View.VISIBLE);
                WeShopEvaluationView.setPicAdapter(view,
                        new PicGridAdapter(this.view, WeShopEvaluationView.getSelectedPics(view)));
                WeShopEvaluationView.getPicGrid(view).setAdapter(WeShopEvaluationView.getPicAdapter(view));
                RelativeLayout.LayoutParams params =
                        (RelativeLayout.LayoutParams) WeShopEvaluationView.getInputLayout(view).getLayoutParams();
                params.addRule(RelativeLayout.BELOW, R.id.weevel_grid);
                // Setting the params back makes the new BELOW rule take effect on the next layout.
                WeShopEvaluationView.getInputLayout(view).setLayoutParams(params);
                int i = 0;
                // The last adapter position is never checked, so with three entries only positions
                // 0 and 1 can start an upload; entries already at 100 are skipped, so coming back
                // from the picker does not upload them again.
                while (i < WeShopEvaluationView.getPicAdapter(view).getCount() - 1) {
                    if (WeShopEvaluationView.getPicAdapter(view).getItem(i).progress != 100) {
                        final PicUploadTask uploadTask = new PicUploadTask(this.view, i);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            // Each upload gets its own executor so uploads run in parallel; it keeps no
                            // idle thread, so its thread ends with the upload.
                            uploadTask.executeOnExecutor(
                                    new ThreadPoolExecutor(0, 100, 0L, TimeUnit.MILLISECONDS,
                                            new LinkedBlockingQueue<Runnable>()));
                        } else {
                            uploadTask.execute();
                        }
                    }
                    i++;
                }
            } else {
                WeShopEvaluationView.getAddPicView(view).setVisibility(View.VISIBLE);
                WeShopEvaluationView.getPicGrid(view).setVisibility(View.GONE);
            }
        }
    }
}
