/*
 * Opens the home page of a comment's author by launching a USER_HOME action when the avatar is
 * clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopDetailPageView;

final class UserProfileClickListener implements View.OnClickListener {
  private CommentAdapter adapter;
  private Comment item;

  UserProfileClickListener(CommentAdapter commentAdapter, Comment comment) {
    this.adapter = commentAdapter;
    this.item = comment;
  }

  @Override
  public final void onClick(View v) {
    // Only a positive id launches; with id 42 the action parameter is &hpUid=42, and zero or less
    // does nothing.
    if (this.item.homepageUid > 0L) {
      ActionItem actionItem = new ActionItem();
      actionItem.actionType = ActionLauncher.USER_HOME;
      actionItem.actionParam = ("&hpUid=" + this.item.homepageUid);
      ActionLauncher.launch(WeShopDetailPageView.getActivity(this.adapter.view), actionItem, null);
    }
  }
}
