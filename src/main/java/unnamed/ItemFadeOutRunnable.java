package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2398887.view.WeShopDetailPageView;

/**
 * Main-thread step that fades the deleted row out over 500 ms; removal happens when the animation
 * ends.
 */
final class ItemFadeOutRunnable implements Runnable {
  final ItemDeleteRunnable parent;

  ItemFadeOutRunnable(ItemDeleteRunnable deleteRunnable) {
    this.parent = deleteRunnable;
  }

  @Override
  public final void run() {
    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
    alphaAnimation.setDuration(500L);
    ItemFadeListener listener = new ItemFadeListener(this);
    alphaAnimation.setAnimationListener(listener);
    // The list holds child views only for visible rows, so the adapter position is offset by the
    // first visible position. A row that has scrolled off screen has none and is removed at once.
    View row = WeShopDetailPageView.getCommentList(this.parent.parent.adapter.view).getChildAt(this.parent.parent.position - WeShopDetailPageView.getCommentList(this.parent.parent.adapter.view).getFirstVisiblePosition());
    if (row != null) row.startAnimation(alphaAnimation);
    else listener.onAnimationEnd(alphaAnimation);
  }
}
