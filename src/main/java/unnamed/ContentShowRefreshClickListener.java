/*
 * Refresh button handler that passes every click straight to the content view's refresh method,
 * with no checks of its own.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.ContentShowView;

public final class ContentShowRefreshClickListener implements View.OnClickListener {
	 private ContentShowView contentShowView;

	 public ContentShowRefreshClickListener(ContentShowView contentShowView) {
		 this.contentShowView = contentShowView;
	 }

	@Override
	public final void onClick(View v) {
		contentShowView.refresh();
	}
}
