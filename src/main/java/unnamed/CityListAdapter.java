/*
 * Binds the city picker's AreaItem list to city_item rows and reuses holders from recycled rows.
 * Each bound row gets its name, a background chosen from the picker level and the row position,
 * and new touch and click listeners that carry that position. Those listeners reach back through
 * the view field to the picker's level, dialog, path and activity.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter {
    /**
     * Picker view read through its static accessors; package-visible so the row listeners can
     * reach it.
     */
    final WeShopSelectCityView view;
    /**
     * Holds AreaItem objects. The constructor replaces the initial empty list, and the listeners
     * read this list directly by position.
     */
    public ArrayList items = new ArrayList();
    private LayoutInflater inflater;

    public CityListAdapter(WeShopSelectCityView weShopSelectCityView, Context context, ArrayList items) {
        this.view = weShopSelectCityView;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are plain positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        AreaItem areaItem = (AreaItem) this.items.get(position);
        // A null item skips binding and returns convertView as it was given, which may be null.
        if (areaItem != null) {
            CityViewHolder cityViewHolder;
            View row;
            // Inflates a new row when nothing can be recycled or the recycled row's tag is not a
            // CityViewHolder.
            if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CityViewHolder)) {
                cityViewHolder = new CityViewHolder(this);
                // Inflating with a null parent drops the layout parameters of the layout's root.
                row = this.inflater.inflate(R.layout.city_item, null);
                cityViewHolder.cityText = (TextView) row.findViewById(R.id.city_text);
                row.setTag(cityViewHolder);
            } else {
                row = convertView;
                cityViewHolder = (CityViewHolder) convertView.getTag();
            }
            // An empty name clears the recycled text, so the row does not show an earlier city.
            if (!areaItem.name.equals("")) {
                cityViewHolder.cityText.setText(areaItem.name);
            } else {
                cityViewHolder.cityText.setText("");
            }
            // Both listeners are replaced on every bind, because a recycled row moves to a new
            // position.
            row.setOnTouchListener(new CityItemTouchListener(this, position));
            // Level 1: row 0 uses the pressed color. Level 2: row 0 uses the pressed color and row
            // 1 uses it at alpha 127. Every other row, at any level, uses city_item_bg.
            switch (WeShopSelectCityView.getLevel(this.view)) {
                case 1:
                    if (position != 0) {
                        row.setBackgroundResource(R.color.city_item_bg);
                        break;
                    }
                    row.setBackgroundResource(R.color.city_item_pressed);
                    break;
                case 2:
                    if (position != 0) {
                        if (position != 1) {
                            row.setBackgroundResource(R.color.city_item_bg);
                            break;
                        }
                        row.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.view).getString(R.color.city_item_pressed).replace("#ff", "#7f")));
                        break;
                    }
                    row.setBackgroundResource(R.color.city_item_pressed);
                    break;
                default:
                    row.setBackgroundResource(R.color.city_item_bg);
                    break;
            }
            row.setOnClickListener(new CityItemClickListener(this, position));
            convertView = row;
        }
        return convertView;
    }
}
