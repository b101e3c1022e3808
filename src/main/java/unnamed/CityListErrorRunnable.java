/*
 * Runs on the add-address view's UI handler and shows the generic loading error string from the
 * view's resources. It reaches the view through the retry runnable, its loader and that loader's
 * listener.
 */
package unnamed;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopReceiverAddressAddView;

final class CityListErrorRunnable implements Runnable
{
    private CityListRetryRunnable retry;

    CityListErrorRunnable(CityListRetryRunnable retry)
    {
        this.retry = retry;
    }

    @Override
    public final void run()
    {
        WeShopReceiverAddressAddView.showError(retry.loader.listener.view, WeShopReceiverAddressAddView
                .getActivity(retry.loader.listener.view), retry.loader.listener.view.getResources().getString(
                R.string.loading_error));
    }
}
