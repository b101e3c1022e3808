/*
 * Checks the add-address form when save is clicked and, if every field passes, hands off to
 * AddressSaveTask on a new thread. The checks run in a fixed order and stop at the first failure,
 * which shows one toast. Each field is copied into the view's ReceiverInfo as its check passes, so
 * a failure partway through leaves the earlier fields already updated.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopReceiverAddressAddView;

public final class AddressSaveClickListener implements View.OnClickListener
{
    /**
     * Package-visible so AddressSaveTask can reach the view, its dialog and its ReceiverInfo
     * through this listener.
     */
    final WeShopReceiverAddressAddView view;

    public AddressSaveClickListener(WeShopReceiverAddressAddView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View v)
    {
        // An id of 0 means that region level was never picked. Province, city and district must
        // all be set before any text field is checked.
        if (WeShopReceiverAddressAddView.getReceiverInfo(view).province == 0 || WeShopReceiverAddressAddView.getReceiverInfo(view).city == 0
                || WeShopReceiverAddressAddView.getReceiverInfo(view).district == 0)
        {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.error_select_one_city, Toast.LENGTH_SHORT)
                    .show();
        }
        else if (WeShopReceiverAddressAddView.getAddressInput(view).getText().length() == 0)
        {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.error_input_detail_addr,
                    Toast.LENGTH_SHORT).show();
        }
        else
        {
            WeShopReceiverAddressAddView.getReceiverInfo(view).address = WeShopReceiverAddressAddView.getAddressInput(view).getText().toString();
            // Only empty input fails these checks; any non-empty text passes, even text made only
            // of spaces.
            if (WeShopReceiverAddressAddView.getNameInput(view).getText().length() == 0)
            {
                Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.error_input_person_name,
                        Toast.LENGTH_SHORT).show();
            }
            else
            {
                WeShopReceiverAddressAddView.getReceiverInfo(view).receiverName = WeShopReceiverAddressAddView.getNameInput(view).getText()
                        .toString();
                if (WeShopReceiverAddressAddView.getMobileInput(view).getText().length() == 0)
                {
                    Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.error_input_phone,
                            Toast.LENGTH_SHORT).show();
                }
                else
                {
                    WeShopReceiverAddressAddView.getReceiverInfo(view).mobileNumber = WeShopReceiverAddressAddView.getMobileInput(view).getText()
                            .toString();
                    if (WeShopReceiverAddressAddView.getPostCodeInput(view).getText().length() == 0)
                    {
                        Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.error_input_postcode,
                                Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        WeShopReceiverAddressAddView.getReceiverInfo(view).postCode = WeShopReceiverAddressAddView.getPostCodeInput(view)
                                .getText().toString();
                        // fullAddress joins the three region names shown on screen and the typed
                        // street with single spaces. For example, names A, B and C with street "12
                        // Main St" give "A B C 12 Main St".
                        WeShopReceiverAddressAddView.getReceiverInfo(view).fullAddress = WeShopReceiverAddressAddView.getProvinceView(view)
                                .getText()
                                + " "
                                + WeShopReceiverAddressAddView.getCityView(view).getText()
                                + " "
                                + WeShopReceiverAddressAddView.getDistrictView(view).getText()
                                + " "
                                + WeShopReceiverAddressAddView.getReceiverInfo(view).address;
                        WeShopReceiverAddressAddView.getReceiverInfo(view).isDefault = WeShopReceiverAddressAddView.isDefaultChecked(view);
                        // The dialog is shown before the thread starts, and AddressSaveTask
                        // dismisses it when the request finishes or throws.
                        view.loadingDialog.show();
                        new Thread(new AddressSaveTask(this)).start();
                    }
                }
            }
        }
    }
}
