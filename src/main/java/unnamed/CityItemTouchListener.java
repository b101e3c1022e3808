/*
 * Recolors a city row while it is touched, and restores a color chosen by level and position once
 * the press ends, in the same pattern CityListAdapter uses when it binds the row.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopSelectCityView;

final class CityItemTouchListener implements View.OnTouchListener {
    private CityListAdapter adapter;
    private int position;

    CityItemTouchListener(CityListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    // Shows the pressed color on touch down and restores the row's color once the press ends.
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // MOVE events keep whatever color is showing, and any other action, such as up or
            // cancel, falls through to the restore below.
            v.setBackgroundColor(v.getResources().getColor(R.color.city_item_normal));
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            // At level 1 only row 0 gets the pressed color; at level 2 row 0 gets it and row 1
            // gets a lighter variant; every other row is white.
            switch (WeShopSelectCityView.getLevel(this.adapter.view)) {
                case 1:
                    if (this.position != 0) {
                        v.setBackgroundColor(Color.WHITE);
                        break;
                    }
                    v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.view).getString(R.color.city_item_pressed)));
                    break;
                case 2:
                    if (this.position != 0) {
                        if (this.position != 1) {
                            v.setBackgroundColor(Color.WHITE);
                            break;
                        }
                        // Replacing a leading "#ff" with "#7f" drops the alpha from 255 to 127,
                        // e.g. "#ff3366cc" becomes "#7f3366cc"; a string without that prefix is
                        // left unchanged.
                        v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.view).getString(R.color.city_item_pressed).replace("#ff", "#7f")));
                        break;
                    }
                    v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.view).getString(R.color.city_item_pressed)));
                    break;
                default:
                    v.setBackgroundColor(Color.WHITE);
                    break;
            }
        }
        // Returning false leaves the event unconsumed, so the row's click listener still receives
        // the tap.
        return false;
    }
}
