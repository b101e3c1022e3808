/*
 * Scrolls the detail panel open or closed in small steps: the worker thread works out the step
 * count and sleeps between steps, and each step is published to the UI thread, which scrolls the
 * page. The execute arguments are the total distance and a signed step, and a positive step also
 * adds a bounce. onPreExecute sets the page's animating flag; onPostExecute hides the panel after
 * a collapse, flips the collapsed flag and clears the animating flag, so ExpandClickListener
 * ignores taps in between.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;
import android.view.View;

import cn.zhui.client2398887.view.WeShopDetailPageView;

/**
 * 详情展开/收起的动效处理Task
 */
public final class ScrollAnimationTask extends AsyncTask {
    private WeShopDetailPageView view;  // 业务详情页View

    /**
     * 构造函数
     *
     * @param view 业务详情页View
     */
    ScrollAnimationTask(WeShopDetailPageView view) {
        this.view = view;
    }

    /**
     * 执行动效动作
     * {@inheritDoc}
     *
     * @see android.os.AsyncTask#doInBackground(Object...)
     */
    @Override
    protected final Object doInBackground(Object[] objects) {
        return animateScroll((Integer[]) objects);
    }

    /**
     * 完成动效后修改标记位，用于下次迭代
     * {@inheritDoc}
     *
     * @see android.os.AsyncTask#onPostExecute(Object)
     */
    @Override
    protected final void onPostExecute(Object o) {
        super.onPostExecute(o);
        if (!WeShopDetailPageView.isDetailCollapsed(view)) {
            WeShopDetailPageView.getPanel(view).setVisibility(View.INVISIBLE);
        }
        WeShopDetailPageView.setDetailCollapsed(this.view, !WeShopDetailPageView.isDetailCollapsed(view));
        WeShopDetailPageView.setAnimating(this.view, false);
    }

    /**
     * 进行分割过程中View的重绘
     * {@inheritDoc}
     *
     * @see android.os.AsyncTask#onProgressUpdate(Object[])
     */
    @Override
    protected final void onProgressUpdate(Object[] values) {
        Integer[] params = (Integer[]) values;
        // Each update carries the total, the signed step and the 1-based step number; every step
        // moves a full step except the last, which moves only what remains. With 300 and -22 there
        // are 14 steps: 13 scroll -22, and at step 14 the offset is 300 - 308 = -8, so it scrolls
        // -(22 - 8) = -14, for -300 in all; with step 15, the 20th step leaves 0 and still scrolls
        // 15.
        int moveHeight = Math.abs(params[1]) * params[2];
        int totalOffset = params[0] - moveHeight;
        int realOffset = params[1] < 0 ? // 根据总偏移量计算出子偏移量用于滚动
                (totalOffset > 0 ? params[1] : -(Math.abs(params[1]) - Math.abs(totalOffset)))
                : (totalOffset > 0 ? params[1] : Math.abs(params[1]) - Math.abs(totalOffset));
        WeShopDetailPageView.scrollDetailBy(this.view, realOffset);
    }

    /**
     * 执行前的初始化动作
     * {@inheritDoc}
     *
     * @see android.os.AsyncTask#onPreExecute()
     */
    @Override
    protected final void onPreExecute() {
        WeShopDetailPageView.setAnimating(view, true);
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }

    /**
     * 动态效果实现，先按步长滚动完总偏移量，展开时再回弹一段
     *
     * @param params params[0]:总共偏移的值，params[1]:每次滚动的偏移值
     * @return 空，此方法无返回值
     */
    private Void animateScroll(Integer... params) {
        // Any other number of arguments does nothing and the task simply finishes.
        if (params.length == 2) {
            // The count rounds up so that a remainder becomes one short last step, e.g. 300 / 22
            // is 13, plus one for the remainder 14.
            int count = params[0] / Math.abs(params[1]);
            if (params[0] % Math.abs(params[1]) != 0) {
                count++;
            }
            for (int i = 0; i < count; i++) {
                publishProgress(new Integer[]{params[0], params[1], i + 1});
                try {
                    // The main steps pause 2 ms each; the bounce pauses 20 ms going back and 10 ms
                    // coming forward.
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Only expanding bounces: 10% of the distance is scrolled back at a quarter of the
            // step, then forward again by the same amount, so the net move stays at the total.
            // With 300 and 15: bounce 30, quarter step 3, 10 steps of -3 then 10 of +3.
            if (params[1] > 0) {
                int bounce = params[0] * 10 / 100;
                count = bounce / Math.abs(params[1] / 4);
                if (bounce % Math.abs(params[1] / 4) != 0) {
                    count++;
                }
                for (int i = 0; i < count; i++) {
                    publishProgress(new Integer[]{bounce, -params[1] / 4, i + 1});
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                for (int i = 0; i < count; i++) {
                    publishProgress(new Integer[]{bounce, params[1] / 4, i + 1});
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }
}
