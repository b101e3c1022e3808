/*
 * Forward button handler for the content view; each click delegates straight to the view's forward
 * method.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.ContentShowView;

public final class ContentShowForwardClickListener implements View.OnClickListener {
	 private ContentShowView contentShowView;

	 public ContentShowForwardClickListener(ContentShowView contentShowView) {
		 this.contentShowView = contentShowView;
	 }

	@Override
	public final void onClick(View v) {
		contentShowView.forward();
	}
}
