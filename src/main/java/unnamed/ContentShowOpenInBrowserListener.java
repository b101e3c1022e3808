/*
 * Menu handler that opens the content view's web URL in an external viewer through an ACTION_VIEW
 * intent; when no URL is set, the click only returns false.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.zhui.client2398887.view.ContentShowView;

public final class ContentShowOpenInBrowserListener implements MenuItem.OnMenuItemClickListener {
  private ContentShowView contentShowView;

  public ContentShowOpenInBrowserListener(ContentShowView contentShowView) {
	  this.contentShowView = contentShowView;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    if (contentShowView.webUrl != null) {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(contentShowView.webUrl));
      contentShowView.context.startActivity(intent);
    }
    return false;
  }
}
