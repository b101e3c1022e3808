/*
 * Shows an order's logistics as a row of parcel tabs above a text block holding the carrier, the
 * tracking number and the track steps. showLogistic builds the layout, marks the first parcel
 * selected when there is one, draws the tabs and fills the track. refreshTabs redraws every tab
 * from the parcels' selected flags, and each tab hands its click to LogisticTabClickListener
 * together with the whole list and its own parcel. The loading dialog and handler are created here
 * and exposed through static getters.
 */
package cn.zhui.client2398887.view;

import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;

import java.util.List;

import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.LogisticInfo;
import unnamed.LogisticTabClickListener;

/**
 * An order's logistics: a tab for each parcel, and the chosen parcel's track.
 */
public class WeShopLogisticView extends LinearLayout {
    private BaseActivity activity;
    private LinearLayout tabContainer;
    private TextView trackView;
    private LoadingDialog loadingDialog;
    private final Handler mainHandler = new Handler();

    public WeShopLogisticView(Context context) {
        super(context);
    }

    public void showLogistic(BaseActivity activity, LogisticInfo info) {
        this.activity = activity;
        setOrientation(VERTICAL);
        tabContainer = new LinearLayout(activity);
        addView(tabContainer);
        trackView = new TextView(activity);
        addView(trackView);
        loadingDialog = LoadingDialog.create(activity);
        // With no parcels, no tab is selected and refreshTabs draws nothing, but the track text is
        // still filled from info.
        if (info.parcels.size() > 0) info.parcels.get(0).selected = true;
        refreshTabs(info.parcels, tabContainer);
        showTrack(info);
    }

    /**
     * Clears the container first so each call redraws the tabs rather than adding to them. The
     * list is raw and each element is cast to ActionItem, so any other element type throws
     * ClassCastException.
     */
    public void refreshTabs(List list, LinearLayout container) {
        container.removeAllViews();
        for (Object tab : list) {
            ActionItem parcel = (ActionItem) tab;
            Button button = new Button(activity);
            button.setText(parcel.title);
            // The selected flag alone picks the colour, so only parcels whose flag is set draw in
            // the selected colour.
            button.setTextColor(getResources().getColor(parcel.selected ? R.color.grid_side_text_selected : R.color.grid_side_text));
            button.setOnClickListener(new LogisticTabClickListener(this, list, parcel));
            container.addView(button);
        }
    }

    public void showTrack(LogisticInfo info) {
        // Company and number go on the first line with two spaces between, then each step on its
        // own line: company A, number N and steps s1, s2 give "A  N", "s1", "s2".
        StringBuilder text = new StringBuilder(info.company + "  " + info.number);
        for (String step : info.track) text.append('\n').append(step);
        trackView.setText(text);
    }

    public static BaseActivity getActivity(WeShopLogisticView view) {
        return view.activity;
    }

    public static LoadingDialog getLoadingDialog(WeShopLogisticView view) {
        return view.loadingDialog;
    }

    public static Handler getMainHandler(WeShopLogisticView view) {
        return view.mainHandler;
    }

    public static LinearLayout getTabContainer(WeShopLogisticView view) {
        return view.tabContainer;
    }
}
