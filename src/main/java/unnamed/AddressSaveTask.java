/*
 * Runs on a worker thread and sends the form's ReceiverInfo to the server, either adding a new
 * address or saving an edited one depending on the view's modify flag. On success it returns the
 * ReceiverInfo to the calling screen through setResult and finishes the activity. On failure it
 * posts a runnable to the view's UI handler that shows the server message. Every path, including
 * an exception, dismisses the loading dialog that AddressSaveClickListener showed.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class AddressSaveTask implements Runnable
{
    final AddressSaveClickListener listener;

    AddressSaveTask(AddressSaveClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        try
        {
            if (!WeShopReceiverAddressAddView.isModify(listener.view))
            {
                BaseActivity activity = WeShopReceiverAddressAddView.getActivity(listener.view);
                ReceiverInfo receiverInfo = WeShopReceiverAddressAddView.getReceiverInfo(listener.view);
                // The add request puts every field in the query string. postCode, address,
                // receiverName and mobileNumber are URL-encoded, while the region ids, areaCode,
                // phoneNumber, phoneExt and IsDefault are appended as they are.
                String url = AppConfig.getBaseUrl(activity, "") + "/weshop/user/WsReceiverAdd." + AppConfig.extension
                        + "?Province=" + receiverInfo.province + "&City=" + receiverInfo.city + "&District="
                        + receiverInfo.district + "&postCode=" + URLEncoder.encode(receiverInfo.postCode)
                        + "&address=" + URLEncoder.encode(receiverInfo.address) + "&receiverName="
                        + URLEncoder.encode(receiverInfo.receiverName) + "&mobileNumber="
                        + URLEncoder.encode(receiverInfo.mobileNumber) + "&areaCode=" + receiverInfo.areaCode
                        + "&phoneNumber=" + receiverInfo.phoneNumber + "&phoneExt=" + receiverInfo.phoneExt
                        + "&IsDefault=" + receiverInfo.isDefault + AppConfig.getCommonParams(activity);
                AddressSaveResult result = new AddressSaveResult(HttpClient.request(activity, url, 0, true, false));
                if (result.status.success)
                {
                    Intent intent = new Intent();
                    // The receiverId assigned by the server is written back, so the returned
                    // ReceiverInfo carries its new id.
                    WeShopReceiverAddressAddView.getReceiverInfo(listener.view).id = result.receiverId;
                    intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(listener.view));
                    // Result code 10003 marks an added address and the edit path below uses 10001,
                    // so the caller can tell the two apart.
                    WeShopReceiverAddressAddView.getActivity(listener.view).setResult(
                            10003, intent);
                    WeShopReceiverAddressAddView.getActivity(listener.view).finish();
                }
                else
                {
                    WeShopReceiverAddressAddView.getUiHandler(listener.view).post(
                            new AddressSaveFailedRunnable(this, result));
                }
            }
            else
            {
                // Editing goes through ApiClient.saveReceiver with the whole ReceiverInfo instead
                // of building a URL here.
                StatusResult result = ApiClient.saveReceiver(WeShopReceiverAddressAddView.getActivity(listener.view),
                        WeShopReceiverAddressAddView.getReceiverInfo(listener.view));
                if (result.success)
                {
                    Intent intent = new Intent();
                    intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(listener.view));
                    WeShopReceiverAddressAddView.getActivity(listener.view).setResult(
                            10001, intent);
                    WeShopReceiverAddressAddView.getActivity(listener.view).finish();
                }
                else
                {
                    WeShopReceiverAddressAddView.getUiHandler(listener.view).post(new AddressSaveResultRunnable(this, result));
                }
            }
            listener.view.loadingDialog.dismiss();
        }
        catch (Exception e)
        {
            listener.view.loadingDialog.dismiss();
            e.printStackTrace();
        }
    }
}
