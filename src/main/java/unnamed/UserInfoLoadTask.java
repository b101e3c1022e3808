/*
 * Loads the current user's info off the main thread. On success it either opens BaseActivity with
 * the info and the action's details, or adds a user-info view to a given layout. The constructor
 * shows a loading dialog at once, doInBackground fetches the info, and onPostExecute acts on the
 * result and dismisses the dialog on every path. A null result or a failed status shows an error
 * through ActionLauncher instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.component.LayoutRelative;
import cn.zhui.client2398887.view.WeShopUserInfoView;

/**
 * Asynchronous class for loading user information from the API.
 */
public final class UserInfoLoadTask extends AsyncTask {

    /**
     * The UI Activity that will perform this AsyncTask.
     */
    private Context context;

    /**
     * The user info result from this AsyncTask.
     */
    private UserInfoResult userInfo;

    /**
     * An Intent to initiate a new Activity depending on the context.
     */
    private Intent intent;

    /**
     * The current action item to perform.
     */
    private ActionItem item;

    /**
     * 0 starts the activity, 1 starts it for a result, a negative value shows the user info view in the layout.
     */
    private int type;

    /**
     * Passed through to BaseActivity as the InnerItem extra.
     */
    private InnerItem innerItem;

    /**
     * This layout and its params are used only for a negative type.
     */
    private LayoutRelative layout;

    private RelativeLayout.LayoutParams layoutParams;

    /**
     * Shown by the constructor and dismissed in onPostExecute.
     */
    private LoadingDialog dialog;

    /**
     * Sent both as the PlusParams extra and to the user-info view.
     */
    private String plusParams;

    /**
     * Loads the user info in the background.
     */
    @Override
    protected final Object doInBackground(Object[] params) {
        return fetchUserInfo();
    }

    @Override
    protected final void onPostExecute(Object result) {

        UserInfoResult info = (UserInfoResult)result;

        // Null here means the fetch threw, since fetchUserInfo catches the exception and returns
        // the field unset.
        if (info != null) {
            if (info.status.success) {
                // Only types 0 and 1 start anything; any other non-negative type builds the intent
                // and stops there.
                if (type >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("UserInfo", userInfo);
                    intent.putExtra("PlusParams", plusParams);
                    intent.putExtra("ActionItem", item);
                    intent.putExtra("ZID", item.zid);
                    intent.putExtra("ActionID", item.actionId);
                    intent.putExtra("SourceID", item.sourceId);
                    intent.putExtra("ActionParam", item.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // setFlags replaces any flags instead of adding, leaving NO_HISTORY as the
                    // only one.
                    if (!item.keepHistory) intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // Type 1 casts the context to Activity and uses request code 60234.
                    if (type == 0) context.startActivity(intent);
                    else if (type == 1) ((Activity) context).startActivityForResult(intent, 60234);

                } else {
                    // This branch casts the context to BaseActivity, so a negative type needs one.
                    WeShopUserInfoView view = new WeShopUserInfoView(context);
                    view.setLayoutParams(layoutParams);
                    view.setUserInfo((BaseActivity)context, userInfo, plusParams);
                    layout.addView(view);
                }
            }
            else {
                ActionLauncher.showError((Activity)context,info.status.message, info.status);
            }
        }
        else {
            ActionLauncher.showError((Activity)context,context.getString(R.string.load_error), null);
        }
        dialog.dismiss();
        super.onPostExecute(info);
    }

    public UserInfoLoadTask(Context context, ActionItem item, String plusParams,  int type, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
        super();

        this.context = context;
        this.item = item;
        this.type = type;
        this.innerItem = innerItem;
        this.layout = layout;
        this.layoutParams = layoutParams;
        this.plusParams = plusParams;


        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    private UserInfoResult fetchUserInfo() {
        try {
            userInfo = ApiClient.getUserInfo(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return userInfo;
    }
}
