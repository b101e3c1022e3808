/*
 * Feeds a grid from a list of ActionItem held by reference, one cell per item in order, with each
 * item id equal to its position. Each bound cell gets its title, a 64 by 64 icon through the main
 * activity's image loader, a count badge and a click listener for its action.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2398887.MyApplication;
import cn.zhui.client2398887.R;
import cn.zhui.client2398887.main;

import java.util.ArrayList;

/**
 * The home grid: one cell for each of the app's actions; the cart's cell shows the cart count.
 */
public final class ActionGridAdapter extends BaseAdapter {
    public Activity context;
    public main mainActivity;
    private ArrayList<ActionItem> actions;

    public ActionGridAdapter(main mainActivity, ArrayList<ActionItem> actions) {
        this.context = mainActivity;
        this.mainActivity = mainActivity;
        this.actions = actions;
    }

    public final int getCount() {
        return actions.size();
    }

    public final Object getItem(int position) {
        return actions.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View view, ViewGroup parent) {
        if (view == null) view = View.inflate(context, R.layout.home_item, null);
        ActionItem action = actions.get(position);
        ((TextView) view.findViewById(R.id.home_item_title)).setText(action.title);
        mainActivity.imageLoader.loadImage(context, action.iconUrl, (ImageView) view.findViewById(R.id.home_item_icon), 64, 64, null, 0);
        TextView badge = (TextView) view.findViewById(R.id.home_item_badge);
        // The badge shows only on a CART cell with a positive count and other cells hide it, which
        // matters because cells are reused.
        boolean cart = action.actionType == ActionLauncher.CART && MyApplication.cartCount > 0;
        badge.setVisibility(cart ? View.VISIBLE : View.GONE);
        badge.setText("" + MyApplication.cartCount);
        // A new listener is set on each bind, so a reused cell opens the action it now holds.
        view.setOnClickListener(new ActionClickListener(this, action));
        return view;
    }
}
