/*
 * Loads a module page on a background thread and then shows it, either in a new BaseActivity or
 * inline in a container. Building the task already shows a loading dialog. doInBackground fetches
 * the page, and onPostExecute acts on the result and then dismisses the dialog. Mode 0 starts the
 * activity, mode 1 starts it for a result, and a negative mode adds a ModulePageView to the
 * container. A missing page or a failed status shows an error through ActionLauncher.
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
import cn.zhui.client2398887.view.ModulePageView;

public final class LoadModulePageTask extends AsyncTask {
    private Context context;
    private ActionItem action;
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Set by fetchModulePage in the background and read in onPostExecute; it stays null when the
     * fetch throws.
     */
    private ModulePage modulePage;
    /**
     * Shown in the constructor and dismissed at the end of onPostExecute, on each of its paths.
     */
    private LoadingDialog dialog;
    private Intent intent;
    private String suffix;

    public LoadModulePageTask(Context context, ActionItem action, String suffix, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.action = action;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.suffix = suffix;
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] params) {

        return fetchModulePage();
    }

    @Override
    protected final void onPostExecute(Object result) {
        ModulePage modulePage = (ModulePage) result;
        // A null page means the fetch threw or returned nothing; a generic load-error string is
        // shown.
        if (this.modulePage != null) {
            if (this.modulePage.status.success) {
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ModulePage", this.modulePage);
                    intent.putExtra("ActionItem", action);
                    intent.putExtra("ZID", action.zid);
                    intent.putExtra("ActionID", action.actionId);
                    intent.putExtra("SourceID", action.sourceId);
                    intent.putExtra("ActionParam", action.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // setFlags replaces every flag with NO_HISTORY, which keeps the started
                    // activity out of the back stack when the action does not keep history.
                    if (!action.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // In mode 1 the caller's onActivityResult receives request code 60234, and the
                    // context must be an Activity.
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    // The inline path casts context to BaseActivity and needs container and
                    // layoutParams set.
                    ModulePageView moduleView = new ModulePageView(context);
                    moduleView.setLayoutParams(layoutParams);
                    moduleView.showPage((BaseActivity) context, action, this.modulePage);
                    container.addView(moduleView);
                }
            } else {
                // The error paths cast context to Activity, so it must be one.
                ActionLauncher.showError((Activity) context, this.modulePage.status.message, this.modulePage.status);
            }
        } else {
            ActionLauncher.showError((Activity) context, context.getString(R.string.load_error), null);
        }
        dialog.dismiss();
        super.onPostExecute(modulePage);
    }

    private ModulePage fetchModulePage() {
        try {
            // The suffix is joined with no separator: actionParam "x" and suffix "y" send "xy". A
            // thrown exception is printed and leaves modulePage unset.
            modulePage = ApiClient.fetchModulePage(context, action.pageId, action.actionParam + suffix);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return modulePage;
    }
}
