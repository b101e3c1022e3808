/*
 * Loadable callback that, when invoked, passes the view's latest content-show result to its
 * activity for display.
 */
package unnamed;

import cn.zhui.client2398887.view.ContentShowView;

public final class ContentShowReadyCallback implements Loadable {
  private ContentShowView contentShowView;

  public ContentShowReadyCallback(ContentShowView contentShowView) {
    this.contentShowView = contentShowView;
  }

  @Override
  public final void load() {
	contentShowView.context.showContent(contentShowView.contentshowInfo);
  }
}
