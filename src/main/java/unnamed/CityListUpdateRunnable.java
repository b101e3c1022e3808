package unnamed;

import cn.zhui.client2398887.view.WeShopReceiverAddressAddView;

/**
 * Shows the server's status message from a failed city list load on the UI thread.
 */
final class CityListUpdateRunnable implements Runnable
{
    private CityListLoader outer;
    private CityListInfo cityList;
    CityListUpdateRunnable(CityListLoader q, CityListInfo cityList)
    {
        outer = q;
        this.cityList = cityList;
    }

    @Override
    public final void run()
    {
        WeShopReceiverAddressAddView.showError(outer.outer.view, WeShopReceiverAddressAddView
                .getActivity(outer.outer.view), cityList.status.message);
    }
}
