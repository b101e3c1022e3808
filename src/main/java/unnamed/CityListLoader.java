/*
 * Fetches the top level of the region list on a worker thread and acts on the result. A failed
 * status posts CityListUpdateRunnable, which shows the server message. A successful list with
 * children opens the city picker screen for a result. A successful list without children posts
 * CityListRetryRunnable, which leads to the loading error.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.view.WeShopReceiverAddressAddView;

final class CityListLoader implements Runnable
{
    final CityListClickListener listener;

    CityListLoader(CityListClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        try
        {
            CityListInfo cityList = ApiClient.getCityList(WeShopReceiverAddressAddView.getActivity(listener.view), 1);
            if (!cityList.status.success)
            {
                WeShopReceiverAddressAddView.getUiHandler(listener.view).post(new CityListUpdateRunnable(this, cityList));
            }
            else if (cityList.hasChildren)
            {
                Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(listener.view), BaseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("cityListInfo", cityList);
                // The picker starts at level 0 with the whole CityListInfo serialized in the
                // bundle. Its answer comes back with request code 60234, the code
                // AddressPickerResultListener checks for.
                bundle.putInt("level", 0);
                intent.putExtras(bundle);
                ActionItem actionItem = new ActionItem();
                actionItem.actionType = ActionLauncher.CITY_PICKER;
                intent.putExtra("ActionItem", actionItem);
                WeShopReceiverAddressAddView.getActivity(listener.view)
                        .startActivityForResult(intent, 60234);
            }
            else
            {
                WeShopReceiverAddressAddView.getUiHandler(listener.view).post(new CityListRetryRunnable(this));
            }
            // The dialog is dismissed on both the normal path and the exception path.
            listener.view.loadingDialog.dismiss();
        }
        catch (Exception e)
        {
            listener.view.loadingDialog.dismiss();
            e.printStackTrace();
        }
    }
}
