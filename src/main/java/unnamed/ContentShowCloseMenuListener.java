/*
 * Menu item handler that closes the options menu of the content view's activity and returns false,
 * so the click is not reported as consumed.
 */
package unnamed;

import android.view.MenuItem;

import cn.zhui.client2398887.view.ContentShowView;

public final class ContentShowCloseMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentShowView;

	public ContentShowCloseMenuListener(ContentShowView contentShowView) {
	    this.contentShowView = contentShowView;
	  }

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
    contentShowView.context.closeOptionsMenu();
    return false;
  }
}
