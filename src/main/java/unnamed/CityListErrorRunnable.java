package unnamed;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopReceiverAddressAddView;

/**
 * Shows the generic loading error string as the error for the address add view.
 */
final class CityListErrorRunnable implements Runnable
{
    private CityListRetryRunnable outer;

    CityListErrorRunnable(CityListRetryRunnable q)
    {
        outer = q;
    }

    @Override
    public final void run()
    {
        WeShopReceiverAddressAddView.showError(outer.outer.outer.view, WeShopReceiverAddressAddView
                .getActivity(outer.outer.outer.view), outer.outer.outer.view.getResources().getString(
                R.string.loading_error));
    }
}
