/*
 * Fetches a home page on a background thread and then, on the UI thread, either opens BaseActivity
 * with the result or embeds it as a WeShopPersonalCenterView in a given container. The constructor
 * already shows a LoadingDialog, so the task must be built on the UI thread and executed soon
 * after; onPostExecute dismisses the dialog on every path. load stores its result in a field, and
 * onPostExecute reads that field rather than its parameter.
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
import cn.zhui.client2398887.view.WeShopPersonalCenterView;

public final class HomePageLoadTask extends AsyncTask {
  private Context context;
  private ActionItem action;
  private int mode;
  private InnerItem innerItem;
  private LayoutRelative container;
  private RelativeLayout.LayoutParams layoutParams;
  private LoadingDialog loadingDialog;
  private HomePageResult result;
  private Intent intent;

  public HomePageLoadTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
    this.context = context;
    this.action = action;
    this.mode = mode;
    this.innerItem = innerItem;
    this.container = container;
    this.layoutParams = layoutParams;
    this.loadingDialog = LoadingDialog.create(context);
    this.loadingDialog.show();
  }

  private HomePageResult load() {
    try {
      // Called with arguments 1 and 20; on any exception the field keeps its null start value, so
      // onPostExecute reports load_error.
      this.result = ApiClient.loadHomePage(this.context, this.action.actionParam, 1, 20);
    } catch (Exception e) {
      e.printStackTrace();
      this.loadingDialog.dismiss();
    }
    return this.result;
  }

  @Override
  protected final Object doInBackground(Object[] params) {
    return load();
  }

  @Override
  protected final void onPostExecute(Object result) {
    HomePageResult homePageResult = (HomePageResult) result;
    if (this.result != null) {
      if (this.result.status.success) {
        // a negative mode embeds the page into the container instead of opening an activity
        if (this.mode >= 0) {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("HomePage", this.result);
          this.intent.putExtra("ActionItem", this.action);
          this.intent.putExtra("ZID", this.action.zid);
          this.intent.putExtra("ActionID", this.action.actionId);
          this.intent.putExtra("SourceID", this.action.sourceId);
          this.intent.putExtra("ActionParam", this.action.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          // Without keepHistory the opened activity gets FLAG_ACTIVITY_NO_HISTORY, so it is not
          // kept in the back stack once the user moves away.
          if (!this.action.keepHistory)
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          // Mode 0 starts the activity plainly; mode 1 needs the context to be an Activity and
          // asks for a result with request code 60234.
          if (this.mode == 0) {
            this.context.startActivity(this.intent);
          } else if (this.mode == 1) {
            ((Activity) this.context).startActivityForResult(this.intent, 60234);
          }
        } else {
          // This branch casts the context to BaseActivity, and both error branches cast it to
          // Activity.
          WeShopPersonalCenterView centerView = new WeShopPersonalCenterView(this.context);
          centerView.setLayoutParams(this.layoutParams);
          centerView.setData((BaseActivity) this.context, this.action, this.result);
          this.container.addView(centerView);
        }
      } else {
        ActionLauncher.showError((Activity) this.context, this.result.status.message, this.result.status);
      }
    } else {
      ActionLauncher.showError((Activity) this.context, this.context.getString(R.string.load_error), null);
    }
    this.loadingDialog.dismiss();
    super.onPostExecute(homePageResult);
  }
}
