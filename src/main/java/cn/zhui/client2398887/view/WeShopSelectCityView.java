/*
 * Builds one screen of the city picker: a list of areas from a CityListInfo shown through
 * CityListAdapter. showCities records the activity, the level and the areas chosen so far. The
 * adapter and the result handler receive this view and read those values through the static
 * accessors. The activity's result callback is replaced with CitySelectResultHandler, so a result
 * from the next level comes back to this screen.
 */
package cn.zhui.client2398887.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ListView;

import cn.zhui.client2398887.BaseActivity;

import java.util.ArrayList;

import unnamed.AreaItem;
import unnamed.CityListAdapter;
import unnamed.CityListInfo;
import unnamed.CitySelectResultHandler;
import unnamed.LoadingDialog;

/**
 * One level of the city picker: provinces (0), a province's cities (1) or a city's districts (2),
 * under header rows for the levels above.
 */
public class WeShopSelectCityView extends FrameLayout {
    private BaseActivity activity;
    private int level;
    private ArrayList<AreaItem> preCities;
    private LoadingDialog progressDialog;

    public WeShopSelectCityView(Context context) {
        super(context);
    }

    public void showCities(BaseActivity activity, CityListInfo info, int level, ArrayList<AreaItem> preCities) {
        this.activity = activity;
        this.level = level;
        // A null preCities becomes an empty list, so getPreCities never returns null after
        // showCities.
        this.preCities = preCities == null ? new ArrayList<AreaItem>() : preCities;
        progressDialog = LoadingDialog.create(activity);
        ListView list = new ListView(activity);
        list.setAdapter(new CityListAdapter(this, activity, info.cities));
        addView(list);
        // This replaces any earlier resultCallback on the activity.
        activity.resultCallback = new CitySelectResultHandler(this);
    }

    public static BaseActivity getActivity(WeShopSelectCityView view) {
        return view.activity;
    }

    public static int getLevel(WeShopSelectCityView view) {
        return view.level;
    }

    /**
     * The list is returned as a raw ArrayList, so callers must cast its elements to AreaItem.
     */
    public static ArrayList getPreCities(WeShopSelectCityView view) {
        return view.preCities;
    }

    public static LoadingDialog getProgressDialog(WeShopSelectCityView view) {
        return view.progressDialog;
    }
}
