package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2398887.view.WeShopCommentListView;

final class CommentFadeOutTask implements Runnable
{
	CommentFadeOutTask(CommentDeleteTask parent)
	{
		this.parent = parent;
	}

	final CommentDeleteTask parent;

	@Override
	public final void run()
	{
		AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(500);
		CommentFadeEndListener listener = new CommentFadeEndListener(this);
		animation.setAnimationListener(listener);
		// The child index is position minus the first visible position. For example, position 7
		// with the first visible at 5 gives child 2. A row that is off screen has none and is
		// removed at once.
		View row = WeShopCommentListView.getListView(parent.parent.adapter.view).getChildAt(parent.parent.position - WeShopCommentListView.getListView(parent.parent.adapter.view).getFirstVisiblePosition());
		if (row != null) row.startAnimation(animation);
		else listener.onAnimationEnd(animation);
	}
}
