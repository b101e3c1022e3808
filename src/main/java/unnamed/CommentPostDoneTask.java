package unnamed;

import android.view.View;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Runs after a comment post succeeds. It resets the input box and puts the new comment into the
 * preview list on the detail page.
 */
final class CommentPostDoneTask implements Runnable
{
	CommentPostDoneTask(ShopPageHolder holder, CommentSubmitResult data)
	{
		this.holder = holder;
		this.data = data;
	}

	private ShopPageHolder holder;
	private CommentSubmitResult data;

	@Override
	public final void run()
	{
		// The text must be cleared and the window token read before focus is cleared, so the
		// keyboard is hidden from the same edit box.
		WeShopDetailPageView.getCommentInput(holder.pageHolder.view).setText("");
		WeShopDetailPageView.getInputMethodManager(holder.pageHolder.view).hideSoftInputFromWindow(WeShopDetailPageView.getCommentInput(holder.pageHolder.view).getWindowToken(), 0);
		WeShopDetailPageView.getCommentInput(holder.pageHolder.view).setBackgroundResource(R.drawable.input_bg);
		WeShopDetailPageView.getCommentInput(holder.pageHolder.view).clearFocus();
		// A null or empty list gets a fresh list and a new adapter, because no adapter may be
		// bound to the list view yet.
		if ((WeShopDetailPageView.getShopData(holder.pageHolder.view).commentHolder.comments == null) || (WeShopDetailPageView.getShopData(holder.pageHolder.view).commentHolder.comments.size() <= 0)) 
		{
			WeShopDetailPageView.getShopData(holder.pageHolder.view).commentHolder.comments = new ArrayList<Comment>();
			WeShopDetailPageView.getCommentList(holder.pageHolder.view).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getShopData(holder.pageHolder.view).commentHolder.comments.add(data.comment);
			WeShopDetailPageView.setCommentAdapter(holder.pageHolder.view, new CommentAdapter(holder.pageHolder.view, WeShopDetailPageView.getShopData(holder.pageHolder.view).commentHolder.comments));
			WeShopDetailPageView.getCommentList(holder.pageHolder.view).setAdapter(WeShopDetailPageView.getCommentAdapter(holder.pageHolder.view));
		}
		else if ((WeShopDetailPageView.getShopData(holder.pageHolder.view).commentHolder.comments.size() <= 0) || (WeShopDetailPageView.getShopData(holder.pageHolder.view).commentHolder.comments.size() > 2))
		{
			// Newest comment goes first; the third one is dropped to make room
			WeShopDetailPageView.getShopData(holder.pageHolder.view).commentHolder.comments.remove(2);
			// The newest comment is inserted at index 0, so the preview reads newest first.
			WeShopDetailPageView.getShopData(holder.pageHolder.view).commentHolder.comments.add(0, data.comment);
			WeShopDetailPageView.getCommentAdapter(holder.pageHolder.view).notifyDataSetChanged();
		}
		else
		{
			// With one or two comments there is still room, so nothing is removed before the
			// insert.
			WeShopDetailPageView.getShopData(holder.pageHolder.view).commentHolder.comments.add(0, data.comment);
			WeShopDetailPageView.getCommentAdapter(holder.pageHolder.view).notifyDataSetChanged();
		}
		// Switches back to tab 0 so the user sees the list that was just updated.
		holder.pageHolder.view.setTab(0);
	}
}
