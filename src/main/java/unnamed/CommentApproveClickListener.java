/*
 * Handles a tap on a comment's approve control. It shows the progress dialog and, only when a
 * network connection exists, starts CommentApproveTask on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopCommentListView;

final class CommentApproveClickListener implements View.OnClickListener
{
	CommentApproveClickListener(CommentListAdapter adapter, Comment comment, CommentListHolder holder)
	{
		this.adapter = adapter;
		this.comment = comment;
		this.holder = holder;
	}

	/**
	 * These fields are package-visible so the approve tasks can reach the adapter, comment and row
	 * holder through their parent reference.
	 */
	final CommentListAdapter adapter;
	final Comment comment;
	final CommentListHolder holder;

	@Override
	public final void onClick(View v)
	{
		// The loading dialog is shown before the network check, and closed again with no network.
		WeShopCommentListView.getProgressDialog(adapter.view).show();
		if (NetworkUtil.isConnected(adapter.activity))
		{
			new Thread(new CommentApproveTask(this)).start();
		}
		else WeShopCommentListView.getProgressDialog(adapter.view).dismiss();
	}
}
