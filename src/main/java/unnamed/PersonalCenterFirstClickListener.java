package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopPersonalCenterView;

/**
 * Opens the item's action and marks the personal center view to refresh when it is next shown.
 */
final class PersonalCenterFirstClickListener implements View.OnClickListener
{
    private ListItemData item;
    private PersonalCenterAdapter outer;

    PersonalCenterFirstClickListener(PersonalCenterAdapter outer, ListItemData item)
    {
        this.outer = outer;
        this.item = item;
    }

    @Override
    public final void onClick(View v)
    {
        ActionLauncher.launch(outer.activity, item.action, null);
        WeShopPersonalCenterView.setNeedRefresh(outer.centerView, true);
    }
}
