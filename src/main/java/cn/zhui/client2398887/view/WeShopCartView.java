/*
 * Fills itself once from a ShopCartInfo: the cart items in a list that takes all leftover height,
 * a line with the price prefix followed by the total, and one button per cart action, each
 * launching its action.
 */
package cn.zhui.client2398887.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ShopCartAdapter;
import unnamed.ShopCartInfo;

/**
 * The cart: what the server's cart holds with prices and counts, its total and its actions.
 */
public class WeShopCartView extends LinearLayout {
    public WeShopCartView(Context context) {
        super(context);
    }

    /**
     * Adds views without removing old ones, so a second call would add a second list, total and
     * button set.
     */
    public void showCart(final BaseActivity activity, ShopCartInfo cart) {
        setOrientation(VERTICAL);
        ListView list = new ListView(activity);
        list.setAdapter(new ShopCartAdapter(this, activity, cart.items));
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        TextView total = new TextView(activity);
        // The total is appended as text after the localized prefix, with no formatting of the
        // number.
        total.setText(getResources().getString(R.string.price_prefix) + cart.total);
        addView(total);
        // An empty actions list adds no buttons.
        for (final ActionItem action : cart.actions) {
            Button button = new Button(activity);
            button.setText(action.title);
            button.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    ActionLauncher.launch(activity, action, null);
                }
            });
            addView(button);
        }
    }
}
