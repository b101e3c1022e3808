/*
 * Switches the detail page's comment input into reply mode for one comment. It restyles and
 * focuses the input, fills it with an @nickname: prefix, opens the keyboard, and records the
 * replied author and comment ids on the page.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopDetailPageView;

final class ReplyClickListener implements View.OnClickListener {
  private CommentAdapter adapter;
  private Comment item;
  private int position;

  ReplyClickListener(CommentAdapter commentAdapter, Comment comment, int position) {
    this.adapter = commentAdapter;
    this.item = comment;
    this.position = position;
  }

  @Override
  public final void onClick(View v) {
    WeShopDetailPageView.getCommentInput(this.adapter.view).setBackgroundResource(R.drawable.reply_input_bg);
    WeShopDetailPageView.getCommentInput(this.adapter.view).requestFocus();
    WeShopDetailPageView.setReplyPrefix(this.adapter.view, "@" + this.item.nickName + ":");
    WeShopDetailPageView.getCommentInput(this.adapter.view).setText(WeShopDetailPageView.getReplyPrefix(this.adapter.view));
    // The cursor goes right after the prefix, whose length is the nickname plus the @ and the
    // colon; nickname Ann gives @Ann: and selection 5.
    WeShopDetailPageView.getCommentInput(this.adapter.view).setSelection(2 + this.item.nickName.length());
    ((InputMethodManager) WeShopDetailPageView.getCommentInput(this.adapter.view).getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(WeShopDetailPageView.getCommentInput(this.adapter.view), 0);
    // The ids come from the entry at the position captured when the row was bound, not from the
    // stored comment.
    WeShopDetailPageView.setReplyAuthorId(this.adapter.view, ((Comment) this.adapter.items.get(this.position)).authorId);
    WeShopDetailPageView.setReplyCommentId(this.adapter.view, ((Comment) this.adapter.items.get(this.position)).commentId);
  }
}
