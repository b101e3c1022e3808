/*
 * Keeps the menu bar's flags in step with its show animation. The bar is marked animating when the
 * animation starts, and at its end it is marked shown and no longer animating.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2398887.view.BaseMenuBar;

public final class MenuShowAnimListener implements Animation.AnimationListener {
    private BaseMenuBar bar;

    public MenuShowAnimListener(BaseMenuBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        BaseMenuBar.setShown(bar, true);
        BaseMenuBar.setAnimating(bar, false);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {
        BaseMenuBar.setAnimating(bar, true);
    }

}
