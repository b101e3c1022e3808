/*
 * Fills in the province, city and district of the address being added from a city picker result.
 * On request 60234 with result 10000 it stores the picked list in the view and walks it by depth:
 * element 0 is the province, 1 the city and 2 the district. Each level writes its name into a text
 * view and its id into ReceiverInfo.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2398887.view.WeShopReceiverAddressAddView;

public final class AddressPickerResultListener implements ActivityResultCallback
{
    private WeShopReceiverAddressAddView view;

    public AddressPickerResultListener(WeShopReceiverAddressAddView view)
    {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // Any other request or result code is ignored, and the fields stay as they were.
        if (requestCode == 60234 && resultCode == 10000)
        {
            WeShopReceiverAddressAddView.setCityList(view, intent.getParcelableArrayListExtra("preCity"));
            // A null or empty list changes nothing. A list of two entries, for example, sets the
            // province and city and leaves the district alone, so AddressSaveClickListener still
            // rejects the form if the district id is 0.
            if (WeShopReceiverAddressAddView.getCityList(view) != null && WeShopReceiverAddressAddView.getCityList(view).size() > 0)
            {
                WeShopReceiverAddressAddView.getProvinceView(view).setText(WeShopReceiverAddressAddView.getCityList(view).get(0).name);
                WeShopReceiverAddressAddView.getReceiverInfo(view).province = WeShopReceiverAddressAddView.getCityList(view).get(0).id;
                if (WeShopReceiverAddressAddView.getCityList(view).size() > 1)
                {
                    WeShopReceiverAddressAddView.getCityView(view).setText(
                                WeShopReceiverAddressAddView.getCityList(view).get(1).name);
                    WeShopReceiverAddressAddView.getReceiverInfo(view).city = WeShopReceiverAddressAddView.getCityList(view).get(1).id;
                    if (WeShopReceiverAddressAddView.getCityList(view).size() > 2)
                    {
                        WeShopReceiverAddressAddView.getDistrictView(view).setText(
                                WeShopReceiverAddressAddView.getCityList(view).get(2).name);
                        WeShopReceiverAddressAddView.getReceiverInfo(view).district = WeShopReceiverAddressAddView.getCityList(view).get(2).id;
                    }
                }
            }
        }
    }
}
