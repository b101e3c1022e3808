/*
 * Share button handler that opens the share activity for one action item, passing the item and the
 * share info's title as extras named ActionItem and Title.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2398887.ShareActivity;
import cn.zhui.client2398887.view.ContentShowView;

public final class ContentShowShareClickListener implements View.OnClickListener {
  private ContentShowView contentShowView;
  private ActionItem item;
  private ShareInfo shareInfo;

  public ContentShowShareClickListener(ContentShowView contentShowView, ActionItem item, ShareInfo shareInfo) {
    this.contentShowView = contentShowView;
    this.item = item;
    this.shareInfo = shareInfo;
  }

  @Override
  public final void onClick(View v) {
	Intent intent = new Intent(contentShowView.context, ShareActivity.class);
    // For putExtra to accept the item, ActionItem has to be Parcelable or Serializable.
    intent.putExtra("ActionItem", item);
    intent.putExtra("Title", shareInfo.title);
    contentShowView.context.startActivity(intent);
  }
}
