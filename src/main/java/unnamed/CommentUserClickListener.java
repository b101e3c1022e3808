/*
 * Opens the commenter's user home page when the avatar is tapped. It does so only for a positive
 * homepageUid and when the list's action type is not EVALUATIONS; otherwise the tap does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopCommentListView;

final class CommentUserClickListener implements View.OnClickListener
{
	private CommentListAdapter adapter;
	private Comment comment;

	CommentUserClickListener(CommentListAdapter adapter, Comment comment)
	{
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public final void onClick(View v)
    {
    	if ((comment.homepageUid > 0L) && (WeShopCommentListView.getAction(adapter.view).actionType != ActionLauncher.EVALUATIONS))
    	{
    		ActionItem actionItem = new ActionItem();
    		actionItem.actionType = ActionLauncher.USER_HOME;
    		actionItem.actionParam = ("&hpUid=" + comment.homepageUid);
    		ActionLauncher.launch(adapter.activity, actionItem, null);
    	}
    }
}
