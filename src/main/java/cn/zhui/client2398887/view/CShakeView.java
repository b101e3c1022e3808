/*
 * Turns a shake of the device into a request to the server and shows what comes back. show builds
 * a hint title and an image, starts a ShakeDetector that calls onShake, and registers the view so
 * the detector stops when the activity is destroyed. onShake fetches on a worker thread and posts
 * the answer to the view's handler. showResult then shows the title or failure message and, for a
 * result with actions, loads its picture and lets holder.bind make it tappable.
 */
package cn.zhui.client2398887.view;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.DestroyCallback;
import unnamed.ShakeDetector;
import unnamed.ShakeDialogTask;
import unnamed.ShakeHolder;
import unnamed.ShakeResult;
import unnamed.ShakeViewStarter;

/**
 * Shake: a shake of the device asks the server what it brings and shows it; a tap opens it.
 */
public class CShakeView extends LinearLayout implements DestroyCallback {
    private BaseActivity activity;
    private ActionItem action;
    private ShakeDetector shaker;
    private ShakeResult shakeResult;
    private ShakeHolder holder;
    private boolean loading;
    private final Handler handler = new Handler();

    public CShakeView(Context context) {
        super(context);
    }

    public void show(BaseActivity activity, ActionItem action) {
        this.activity = activity;
        this.action = action;
        setOrientation(VERTICAL);
        holder = new ShakeHolder(this);
        holder.title = new TextView(activity);
        holder.title.setText(R.string.shake_hint);
        addView(holder.title);
        holder.image = new ImageView(activity);
        addView(holder.image);
        shaker = new ShakeDetector(activity, this);
        // Registered as the activity's destroy callback, so onDestroy stops the detector when the
        // activity goes away.
        activity.destroyCallback = this;
        new ShakeViewStarter(this).start();
    }

    public static void onShake(final CShakeView view) {
        // Shakes are dropped while a request runs. The flag is cleared on the worker thread right
        // after the answer is posted, so a new shake can start before the previous answer is on
        // screen.
        if (view.loading) return;
        view.loading = true;
        new Thread(new Runnable() {
            public void run() {
                try {
                    final ShakeResult result = ApiClient.shake(view.activity, view.action.actionParam);
                    view.handler.post(new Runnable() {
                        public void run() {
                            view.showResult(result);
                        }
                    });
                } catch (Exception e) {
                    // A failed request shows ShakeDialogTask instead of a result, and shakeResult
                    // keeps the previous answer.
                    view.handler.post(new ShakeDialogTask(view));
                }
                view.loading = false;
            }
        }).start();
    }

    private void showResult(ShakeResult result) {
        shakeResult = result;
        holder.title.setText(result.status.success ? result.title : result.status.message);
        // The previous result's tap handler is removed first. A failed or action-less result
        // therefore can't be tapped through to the old one; only holder.bind can attach a new
        // handler.
        setOnClickListener(null);
        if (!result.status.success || result.actions.isEmpty()) return;
        // The picture loads only for a result that can be opened, with the activity's default
        // image in the meantime. Other results leave the image view as it was.
        activity.imageLoader.loadImage(activity, result.imageUrl, holder.image, activity.defaultImage, 0, 0, null, 0);
        holder.bind(this);
    }

    public void onDestroy() {
        shaker.stop();
    }

    public static BaseActivity getActivity(CShakeView view) {
        return view.activity;
    }

    public static ShakeDetector getShaker(CShakeView view) {
        return view.shaker;
    }

    public static ShakeResult getShakeResult(CShakeView view) {
        return view.shakeResult;
    }
}
