package unnamed;

import android.os.Build;

import cn.zhui.client2398887.MyApplication;
import cn.zhui.client2398887.view.WeShopDetailPageView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 商品详情页面数据加载辅助类
 */

public final class DetailPageLoader implements Loadable {
    private WeShopDetailPageView view;  // 详情页面View
    private PageConfig data;  // 页面初始化配置

    /**
     * 构造函数
     *
     * @param view 详情页面View
     * @param data 页面初始化配置
     */
    public DetailPageLoader(WeShopDetailPageView view, PageConfig data) {
        this.view = view;
        this.data = data;
    }

    /**
     * 获取详情页面展示的数据
     */
    @Override
    public final void load() {
        // The cart count task is only started when the page has a cart text view and the settings
        // enable the cart.
        if (WeShopDetailPageView.getCartTextView(view) != null && data.settings.showCart) {
            WeShopDetailPageView.setCartCountTask(view,
                    new CartCountTask(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getCartTextView(view),
                            null, data.hideCartWhenEmpty));
            // On Honeycomb and later each task gets its own new executor, so it runs in parallel
            // instead of queuing behind other AsyncTasks; the executor keeps no idle thread, so
            // its thread ends with the task.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                WeShopDetailPageView.getCartCountTask(view).executeOnExecutor(
                        new ThreadPoolExecutor(0, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>()));
            } else {
                // Before Honeycomb, plain execute() is used because executeOnExecutor is not
                // available there.
                WeShopDetailPageView.getCartCountTask(view).execute();
            }
        }
        // Review loading is skipped entirely when the application-wide skip flag is set.
        if (!MyApplication.skipReviewLoad) {
            WeShopDetailPageView.setReviewLoadTask(view, new ReviewLoadTask(WeShopDetailPageView.getActivity(view)));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                WeShopDetailPageView.getReviewLoadTask(view)
                        .executeOnExecutor(new ThreadPoolExecutor(0, 100, 0L, TimeUnit.MILLISECONDS,
                                new LinkedBlockingQueue<Runnable>()));
            } else {
                WeShopDetailPageView.getReviewLoadTask(view).execute();
            }
        }
    }
}
