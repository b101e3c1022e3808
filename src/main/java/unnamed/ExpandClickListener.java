/*
 * Toggles the detail panel between expanded and collapsed by starting a ScrollAnimationTask sized
 * to the panel's height. Taps are ignored while the page's animating flag is set;
 * ScrollAnimationTask sets it before animating and clears it at the end, so a second tap cannot
 * start another animation until the first finishes.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client2398887.view.WeShopDetailPageView;

/**
 * 展开或隐藏详情事件监听
 */

public final class ExpandClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;  // 详情页View

    /**
     * 构造函数
     *
     * @param view 详情页View
     */
    public ExpandClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (!WeShopDetailPageView.isAnimating(view)) {
            if (WeShopDetailPageView.isDetailCollapsed(view)) {
                // Expanding shows the panel first and steps +15 pixels with a bounce; collapsing
                // steps -22 pixels, and ScrollAnimationTask hides the panel when it ends.
                WeShopDetailPageView.getPanel(view).setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    // setRotation exists only from API 11, so older devices leave the arrow
                    // unrotated.
                    WeShopDetailPageView.getArrowView(view).setRotation(180);
                }
                new ScrollAnimationTask(view).execute(
                        new Integer[]{Math.abs(WeShopDetailPageView.getPanel(view).getHeight()), 15});
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    WeShopDetailPageView.getArrowView(view).setRotation(360);
                }
                new ScrollAnimationTask(view).execute(
                        new Integer[]{Math.abs(WeShopDetailPageView.getPanel(view).getHeight()), -22});
            }
        }
    }
}
