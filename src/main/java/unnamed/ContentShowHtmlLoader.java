/*
 * Runnable that pushes the content view's generated HTML into its web view as UTF-8 text/html,
 * with network images blocked for the load.
 */
package unnamed;

import cn.zhui.client2398887.view.ContentShowView;

public final class ContentShowHtmlLoader implements Runnable {
  private ContentShowView contentShowView;

  public ContentShowHtmlLoader(ContentShowView contentShowView) {
    this.contentShowView = contentShowView;
  }

  @Override
  public final void run() {
    try {

	    // The block is set before the data is loaded, so it is in place when the HTML starts
	    // loading.
	    contentShowView.webView.getSettings().setBlockNetworkImage(true);

      ApiClient.logDebug("ZhuiDebug", "ReadyLoadData");
      // Any exception thrown while loading is caught and ignored.
      contentShowView.webView.loadDataWithBaseURL("", contentShowView.getHtml(), "text/html", "utf-8", "");
      ApiClient.logDebug("ZhuiDebug", "StartLoadData");
    } catch (Exception e) {
    }
  }
}
