/*
 * Pull-to-refresh callback for the content view; it reloads the web view's current page rather
 * than fetching again through the API.
 */
package unnamed;

import cn.zhui.client2398887.view.ContentShowView;

public final class ContentShowReloadCallback implements PageReloadCallback {
  private ContentShowView contentShowView;

  public ContentShowReloadCallback(ContentShowView contentShowView) {
    this.contentShowView = contentShowView;
  }

  @Override
  public final void onPullRefresh() {
	  contentShowView.webView.reload();
  }
}
