/*
 * Row click handler that launches the bound item's action through the action launcher, using the
 * list view's activity as context and null as the extra argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.MListView;

final class MListItemClickListener implements View.OnClickListener {
    private MListAdapter adapter;
    private ListItemData item;

    /**
     * 构造函数，实现初始化
     * @param adapter
     * @param item
     */
    MListItemClickListener(MListAdapter adapter, ListItemData item) {
      this.adapter = adapter;
      this.item = item;
    }

    /**
     * 点击时执行该项的动作
     */
    @Override
    public final void onClick(View view) {
      ActionLauncher.launch(MListView.getActivity(adapter.listView), item.action, null);
    }
}
