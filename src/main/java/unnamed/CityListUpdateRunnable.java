/*
 * CityListLoader posts this when the region list request reports failure. It shows that list's
 * status message as an error in the add-address view.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopReceiverAddressAddView;

final class CityListUpdateRunnable implements Runnable
{
    private CityListLoader loader;
    private CityListInfo cityList;
    CityListUpdateRunnable(CityListLoader loader, CityListInfo cityList)
    {
        this.loader = loader;
        this.cityList = cityList;
    }

    @Override
    public final void run()
    {
        WeShopReceiverAddressAddView.showError(loader.listener.view, WeShopReceiverAddressAddView
                .getActivity(loader.listener.view), cityList.status.message);
    }
}
