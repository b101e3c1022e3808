/*
 * When the delete fade of a comment row ends, removes that comment from the adapter's items and
 * refreshes the detail page's comment adapter. Once no comments remain, it swaps the list for the
 * empty layout.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopDetailPageView;

final class ItemFadeListener implements Animation.AnimationListener {
  private ItemFadeOutRunnable parent;

  ItemFadeListener(ItemFadeOutRunnable fadeOutRunnable) {
    this.parent = fadeOutRunnable;
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    // Removal is by object, not by the saved position, so it removes the first entry equal to the
    // deleted comment.
    this.parent.parent.parent.adapter.items.remove(this.parent.parent.parent.comment);
    WeShopDetailPageView.getCommentAdapter(this.parent.parent.parent.adapter.view).notifyDataSetChanged();
    if (this.parent.parent.parent.adapter.items.size() <= 0) {
      WeShopDetailPageView.getCommentList(this.parent.parent.parent.adapter.view).setVisibility(View.GONE);
      WeShopDetailPageView.getEmptyLayout(this.parent.parent.parent.adapter.view).setVisibility(View.VISIBLE);
      WeShopDetailPageView.getEmptyTextView(this.parent.parent.parent.adapter.view).setText(R.string.comment_empty);
    }
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {
  }

  @Override
  public final void onAnimationStart(Animation animation) {
  }
}
