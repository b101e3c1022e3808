/*
 * Runs on the view's UI handler and does nothing except post CityListErrorRunnable to the same
 * handler, which then shows the loading error.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopReceiverAddressAddView;

final class CityListRetryRunnable implements Runnable
{
    final CityListLoader loader;

    CityListRetryRunnable(CityListLoader loader)
    {
        this.loader = loader;
    }

    @Override
    public final void run()
    {
        WeShopReceiverAddressAddView.getUiHandler(loader.listener.view).post(new CityListErrorRunnable(this));
    }
}
