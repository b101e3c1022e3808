/*
 * Prepares the list view's input for a reply to one comment. It highlights and focuses the input,
 * fills it with an @nickname: prefix, puts the cursor after that prefix and shows the soft
 * keyboard. It also stores the comment's user id and id as the reply target.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopCommentListView;

final class CommentReplyClickListener implements View.OnClickListener
{
	private CommentListAdapter adapter;
	private Comment comment;
	private int position;

	CommentReplyClickListener(CommentListAdapter adapter, Comment comment, int position)
	{
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public final void onClick(View v)
    {
    	WeShopCommentListView.getInput(adapter.view).setBackgroundResource(R.drawable.input_comment_bg);
    	WeShopCommentListView.getInput(adapter.view).requestFocus();
    	WeShopCommentListView.setReplyPrefix(adapter.view, "@" + comment.nickName + ":");
    	WeShopCommentListView.getInput(adapter.view).setText(WeShopCommentListView.getReplyPrefix(adapter.view));
    	// The cursor index is the nickname length plus two, for "@" and ":", which is the end of
    	// the prefix. A nickname "Ann" gives the prefix "@Ann:" and the index 5.
    	WeShopCommentListView.getInput(adapter.view).setSelection(comment.nickName.length() + 2);
    	((InputMethodManager)WeShopCommentListView.getInput(adapter.view).getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(WeShopCommentListView.getInput(adapter.view), 0);
    	// The reply target is read from the adapter's list at the stored position, not from the
    	// comment field.
    	WeShopCommentListView.setReplyUserId(adapter.view, ((Comment)adapter.comments.get(position)).homepageUid);
    	WeShopCommentListView.setReplyId(adapter.view, ((Comment)adapter.comments.get(position)).id);
    }
}
