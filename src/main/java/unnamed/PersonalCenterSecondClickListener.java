package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopPersonalCenterView;

/**
 * Same behaviour as the first listener, for the second entry of a row.
 */
final class PersonalCenterSecondClickListener implements View.OnClickListener
{
    private ListItemData item;
    private PersonalCenterAdapter outer;

    PersonalCenterSecondClickListener(PersonalCenterAdapter outer, ListItemData item)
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
