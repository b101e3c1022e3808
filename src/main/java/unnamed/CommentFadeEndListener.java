/*
 * Completes a deletion when the row's fade ends, or when called directly for a row that is off
 * screen. It removes the comment from the list view's comment list and notifies the adapter so the
 * rows are rebuilt.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2398887.view.WeShopCommentListView;

final class CommentFadeEndListener implements Animation.AnimationListener
{
	CommentFadeEndListener(CommentFadeOutTask task)
	{
		this.task = task;
	}

	private CommentFadeOutTask task;

	@Override
	public final void onAnimationStart(Animation animation)
	{

	}

	@Override
	public final void onAnimationEnd(Animation animation)
	{
		WeShopCommentListView.getComments(task.parent.parent.adapter.view).remove(task.parent.parent.comment);
		WeShopCommentListView.getAdapter(task.parent.parent.adapter.view).notifyDataSetChanged();
	}

	@Override
	public final void onAnimationRepeat(Animation animation)
	{

	}
}
