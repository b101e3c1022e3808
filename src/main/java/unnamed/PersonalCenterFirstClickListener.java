/*
 * When clicked, launches the action of one personal-center list item through the adapter's
 * activity, then sets the center view's need-refresh flag to true.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopPersonalCenterView;

final class PersonalCenterFirstClickListener implements View.OnClickListener
{
    private ListItemData item;
    private PersonalCenterAdapter adapter;

    PersonalCenterFirstClickListener(PersonalCenterAdapter adapter, ListItemData item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v)
    {
        ActionLauncher.launch(adapter.activity, item.action, null);
        WeShopPersonalCenterView.setNeedRefresh(adapter.centerView, true);
    }
}
