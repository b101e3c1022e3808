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
    	// Opens a user's home page only for a positive userId, and never when the list type is
    	// 222.
    	if ((comment.userId > 0L) && (WeShopCommentListView.getParams(adapter.view).type != 222))
    	{
    		ActionItem actionItem = new ActionItem();
    		actionItem.type = 200009;
    		actionItem.extra = ("&hpUid=" + comment.userId);
    		ImageLoader.launchAction(adapter.activity, actionItem, null);
    	}
    }
}
