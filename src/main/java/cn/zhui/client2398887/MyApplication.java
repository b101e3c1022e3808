/*
 * Holds app-wide static state and acts as its own activity lifecycle callback. It tracks each
 * activity from creation until destruction, and it records the last resumed activity as
 * currentActivity. onCreate sets instance and loads the saved login string into AppConfig. exitApp
 * finishes every activity still tracked.
 */
package cn.zhui.client2398887;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

import unnamed.AppConfig;

/**
 * The application: app-wide state and the list of open activities, with the one in front.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Set in onCreate, and null until then.
     */
    public static MyApplication instance;
    /**
     * Changed only on resume and never cleared, so it can still hold an activity that has paused
     * or been destroyed.
     */
    public static Activity currentActivity;
    public static int cartCount;
    public static String userInfo;
    public static boolean isLoggedIn;
    public static String firstSourceId;
    public static String secondSourceId;
    public static boolean skipReviewLoad;
    public boolean mapPermissionGranted = true;
    boolean exitFlag;
    private final ArrayList<Activity> activities = new ArrayList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
        // Falls back to an empty string when no login string has been saved.
        AppConfig.loginStr = getSharedPreferences("login", MODE_PRIVATE).getString("loginstr", "");
    }

    public static void setExitFlag(MyApplication application, boolean flag) {
        application.exitFlag = flag;
    }

    public void exitApp() {
        // Iterates over a copy, so the loop is unaffected if onActivityDestroyed removes entries
        // from the live list.
        for (Activity activity : new ArrayList<Activity>(activities)) activity.finish();
    }

    public void onActivityCreated(Activity activity, Bundle state) {
        activities.add(activity);
    }

    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }
}
