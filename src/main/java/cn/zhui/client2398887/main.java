/*
 * Starts the app. onCreate loads the home configuration in the background behind a loading dialog.
 * showHome then shows an error, hands over to HtmlModeActivity, or fills the title and the action
 * grid and counts the cart. Intents with a ZhuiType extra become an ActionItem that is launched,
 * whether they arrive at start or later through onNewIntent. Back calls exitApp only when
 * MyApplication's exit flag is set. Otherwise it sets the flag, shows a hint and posts
 * ExitFlagResetTask two seconds later.
 */
package cn.zhui.client2398887;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.ActionGridAdapter;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.CartCountTask;
import unnamed.ExitFlagResetTask;
import unnamed.HomeConfig;
import unnamed.ImageLoader;
import unnamed.LoadingDialog;

/**
 * The launcher: the app's actions from the server as a grid; a tap runs the action.
 */
public class main extends Activity {
    public ImageLoader imageLoader = new ImageLoader();
    private HomeConfig config;
    private ActionGridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        final LoadingDialog dialog = LoadingDialog.create(this);
        dialog.show();
        new AsyncTask<Object, Object, HomeConfig>() {
            protected HomeConfig doInBackground(Object... params) {
                try {
                    return ApiClient.loadHome(main.this);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Null reaches showHome, which shows the load error text.
                    return null;
                }
            }

            protected void onPostExecute(HomeConfig result) {
                dialog.dismiss();
                showHome(result);
            }
        }.execute();
        // Runs at once, without waiting for the home load, so the target of a start-up intent
        // opens while the grid is still loading.
        openAlarm(getIntent());
    }

    private void showHome(HomeConfig result) {
        // Null means the load threw. A result that is not a success shows its own message and
        // passes its status along.
        if (result == null || !result.status.success) {
            ActionLauncher.showError(this, result == null ? getString(R.string.load_error) : result.status.message, result == null ? null : result.status);
            return;
        }
        // In HTML mode this launcher closes and the grid is never built, so config and adapter
        // stay null.
        if (result.htmlMode) {
            startActivity(new Intent(this, HtmlModeActivity.class));
            finish();
            return;
        }
        config = result;
        // Stored in static fields of MyApplication, so the values stay after this activity closes.
        MyApplication.firstSourceId = result.firstSourceId;
        MyApplication.secondSourceId = result.secondSourceId;
        // An empty title keeps the header text from the layout.
        if (!result.title.equals("")) ((TextView) findViewById(R.id.headerTitle)).setText(result.title);
        adapter = new ActionGridAdapter(this, result.actions);
        ((GridView) findViewById(R.id.home_grid)).setAdapter(adapter);
        // Runs only after the adapter exists, since the task is given it.
        new CartCountTask(this, null, adapter, false).execute();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // adapter is null until a successful load, so returning after a failed or unfinished load
        // skips the count.
        if (adapter != null) new CartCountTask(this, null, adapter, false).execute();
    }

    /**
     * Opened from the alarm: the new content's target runs.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openAlarm(intent);
    }

    private void openAlarm(Intent intent) {
        // Intents without ZhuiType, such as a normal launch, open nothing.
        if (!intent.hasExtra("ZhuiType")) return;
        ActionItem item = new ActionItem();
        item.actionType = intent.getIntExtra("ZhuiType", 0);
        // A missing ZhuiID gives 0; an ID of 15 gives targetId "15", actionParam "ID=15" and
        // pageId "15".
        item.targetId = "" + intent.getIntExtra("ZhuiID", 0);
        item.actionParam = "ID=" + item.targetId;
        item.pageId = item.targetId;
        ActionLauncher.launch(this, item, null);
    }

    public static HomeConfig getConfig(main activity) {
        return activity.config;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than back get the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
        MyApplication application = (MyApplication) getApplication();
        if (application.exitFlag) {
            application.exitApp();
        } else {
            // The first press only sets the flag and shows the hint; a second press while the flag
            // is still set exits.
            MyApplication.setExitFlag(application, true);
            Toast.makeText(this, R.string.press_again_exit, Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new ExitFlagResetTask(application), 2000);
        }
        // Returning true consumes back, so the default handling never finishes the activity.
        return true;
    }
}
