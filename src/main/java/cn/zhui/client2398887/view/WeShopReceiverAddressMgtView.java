/*
 * Shows the user's receiver addresses in a list loaded from the server. load creates the list,
 * installs a result callback and starts the first fetch. fetch shows a loading dialog, calls the
 * API on a worker thread and posts the outcome back with View.post. On success the list gets a new
 * ReceiverAddressAdapter, which receives this view so it can read the list through getAddressList.
 * The callback fetches again whenever a child screen returns result code 10001 or 10003.
 */
package cn.zhui.client2398887.view;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ListView;

import cn.zhui.client2398887.BaseActivity;

import unnamed.ActionLauncher;
import unnamed.ActivityResultCallback;
import unnamed.ApiClient;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressAdapter;
import unnamed.ReceiverListInfo;

/**
 * The address book: a row an address; picking one returns it (10002), its edit button opens it.
 */
public class WeShopReceiverAddressMgtView extends FrameLayout {
    private ReceiverListInfo addressList;
    private LoadingDialog progressDialog;

    public WeShopReceiverAddressMgtView(Context context) {
        super(context);
    }

    public void load(final BaseActivity activity) {
        progressDialog = LoadingDialog.create(activity);
        final ListView list = new ListView(activity);
        addView(list);
        activity.resultCallback = new ActivityResultCallback() {
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Other result codes leave the list as it is.
                if (resultCode == 10001 || resultCode == 10003) fetch(activity, list);
            }
        };
        fetch(activity, list);
    }

    /** Loads the addresses into the list. */
    private void fetch(final BaseActivity activity, final ListView list) {
        // The dialog is shown before the thread starts. It is dismissed in the posted runnable or
        // in the catch block.
        progressDialog.show();
        new Thread(new Runnable() {
            public void run() {
                try {
                    final ReceiverListInfo info = ApiClient.getReceivers(activity);
                    // View.post queues the runnable on the UI thread, where the adapter and any
                    // error dialog can be created.
                    post(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                            // addressList is stored even when the status reports failure.
                            addressList = info;
                            if (info.status.success) list.setAdapter(new ReceiverAddressAdapter(WeShopReceiverAddressMgtView.this, activity));
                            else ActionLauncher.showError(activity, info.status.message, info.status);
                        }
                    });
                } catch (Exception e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static ReceiverListInfo getAddressList(WeShopReceiverAddressMgtView view) {
        return view.addressList;
    }

    public static LoadingDialog getProgressDialog(WeShopReceiverAddressMgtView view) {
        return view.progressDialog;
    }
}
