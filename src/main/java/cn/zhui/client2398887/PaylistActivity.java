/*
 * Lists the pay types of the ActionItem from the intent and starts a PayOrderTask for the tapped
 * one. The tap shows a progress dialog that is kept in progressDialog, and closeProgress dismisses
 * it. The static accessors let the task and the handler read payHandler and payResponse, set
 * payResponse and swap the dialog. onCreate creates payHandler before the list exists, so it is
 * ready for any tap.
 */
package cn.zhui.client2398887;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.PayHandler;
import unnamed.PayResponse;
import unnamed.PayOrderTask;

/**
 * The pay types of an action (1 Alipay, 2 UnionPay): a tap fetches the order and pays with it.
 */
public class PaylistActivity extends Activity {
    public ActionItem actionItem;
    private PayResponse payResponse;
    private PayHandler payHandler;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry an ActionItem extra; without one actionItem is null and the split
        // below throws.
        actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        payHandler = new PayHandler(this);
        // types and names stay index-aligned, with one entry each per accepted type, so a list
        // position maps to its pay type through types. The list is final because the click
        // listener reads it.
        final ArrayList<Integer> types = new ArrayList<Integer>();
        ArrayList<String> names = new ArrayList<String>();
        // Entries are compared as they stand, without trimming. For example "2,x,1" gives types
        // [2, 1] and names [UnionPay, Alipay], while "x", " 1" and empty entries are dropped.
        for (String type : actionItem.payTypeList.split(",")) {
            if (!type.equals("1") && !type.equals("2")) continue;
            types.add(Integer.valueOf(type));
            names.add(getString(type.equals("1") ? R.string.pay_alipay : R.string.pay_unionpay));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap replaces progressDialog with a new dialog, so closeProgress reaches
                // only the latest one.
                progressDialog = unnamed.ApiClient.showProgress(PaylistActivity.this, null, getString(R.string.loading), true);
                new PayOrderTask(PaylistActivity.this, actionItem, PaylistActivity.this, types.get(position)).execute();
            }
        });
        setContentView(list);
    }

    /**
     * Does nothing before the first tap, when no dialog exists yet.
     */
    public void closeProgress() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    public static PayHandler getPayHandler(PaylistActivity activity) {
        return activity.payHandler;
    }

    public static PayResponse getPayResponse(PaylistActivity activity) {
        return activity.payResponse;
    }

    public static void setPayResponse(PaylistActivity activity, PayResponse response) {
        activity.payResponse = response;
    }

    public static void setProgressDialog(PaylistActivity activity, Dialog dialog) {
        activity.progressDialog = dialog;
    }
}
