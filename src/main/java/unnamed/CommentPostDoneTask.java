/*
 * Runs after a comment is posted on the shop detail page. It clears the comment input, hides the
 * soft keyboard, restores the input background and drops focus. It then puts the new comment first
 * in the page's short comment list and switches to tab 0.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopDetailPageView;

import java.util.ArrayList;

final class CommentPostDoneTask implements Runnable
{
	CommentPostDoneTask(CommentPostRunnable runnable, CommentSubmitResult data)
	{
		this.runnable = runnable;
		this.data = data;
	}

	private CommentPostRunnable runnable;
	private CommentSubmitResult data;

	@Override
	public final void run()
	{
		WeShopDetailPageView.getCommentInput(runnable.handler.view).setText("");
		WeShopDetailPageView.getInputMethodManager(runnable.handler.view).hideSoftInputFromWindow(WeShopDetailPageView.getCommentInput(runnable.handler.view).getWindowToken(), 0);
		WeShopDetailPageView.getCommentInput(runnable.handler.view).setBackgroundResource(R.drawable.input_bg);
		WeShopDetailPageView.getCommentInput(runnable.handler.view).clearFocus();
		// With no list or an empty one, a new list holding only the new comment gets a fresh
		// CommentAdapter, and the list control is made visible.
		if ((WeShopDetailPageView.getShopData(runnable.handler.view).commentHolder.comments == null) || (WeShopDetailPageView.getShopData(runnable.handler.view).commentHolder.comments.size() <= 0)) 
		{
			WeShopDetailPageView.getShopData(runnable.handler.view).commentHolder.comments = new ArrayList<Comment>();
			WeShopDetailPageView.getCommentList(runnable.handler.view).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getShopData(runnable.handler.view).commentHolder.comments.add(data.comment);
			WeShopDetailPageView.setCommentAdapter(runnable.handler.view, new CommentAdapter(runnable.handler.view, WeShopDetailPageView.getShopData(runnable.handler.view).commentHolder.comments));
			WeShopDetailPageView.getCommentList(runnable.handler.view).setAdapter(WeShopDetailPageView.getCommentAdapter(runnable.handler.view));
		}
		else if ((WeShopDetailPageView.getShopData(runnable.handler.view).commentHolder.comments.size() <= 0) || (WeShopDetailPageView.getShopData(runnable.handler.view).commentHolder.comments.size() > 2))
		{
			// Newest comment goes first; the third one is dropped to make room
			WeShopDetailPageView.getShopData(runnable.handler.view).commentHolder.comments.remove(2);
			// This branch runs only with more than two comments. For example, [a, b, c] becomes
			// [a, b] and then [new, a, b]; with four comments, [a, b, c, d] becomes [new, a, b,
			// d].
			WeShopDetailPageView.getShopData(runnable.handler.view).commentHolder.comments.add(0, data.comment);
			WeShopDetailPageView.getCommentAdapter(runnable.handler.view).notifyDataSetChanged();
		}
		else
		{
			// With one or two comments nothing is dropped, so [a] becomes [new, a].
			WeShopDetailPageView.getShopData(runnable.handler.view).commentHolder.comments.add(0, data.comment);
			WeShopDetailPageView.getCommentAdapter(runnable.handler.view).notifyDataSetChanged();
		}
		runnable.handler.view.setTab(0);
	}
}
