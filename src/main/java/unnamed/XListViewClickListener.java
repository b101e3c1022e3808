/*
 * On click, asks the XListView to load more items through loadMore; the clicked view itself is not
 * used.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.component.XListView;

public final class XListViewClickListener implements
		android.view.View.OnClickListener {
	private XListView listView;

	public XListViewClickListener(XListView listView) {
		this.listView = listView;
	}

	public final void onClick(View v) {
		listView.loadMore();
	}
}
