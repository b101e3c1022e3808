/*
 * Supplies area rows to a list, with each row inflated from area_item and showing one area's name.
 * The constructor takes the caller's area list in place of the initial empty one. getView reuses a
 * recycled row only when its tag is this adapter's holder, so each inflated row looks up its name
 * view once.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundAreaAdapter extends BaseAdapter {
    private WeShopAroundView aroundView;
    private ArrayList areas = new ArrayList();
    private LayoutInflater inflater;

    @Override
    public final Object getItem(int position) {
        return this.areas.get(position);
    }

    public AroundAreaAdapter(final WeShopAroundView aroundView, BaseActivity activity, ArrayList areas) {
        this.aroundView = aroundView;
        // The list is kept by reference, so entries the caller adds later show up once the adapter
        // is told to refresh.
        this.areas = areas;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return areas.size();
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        AroundAreaViewHolder holder;

        // A row that is untagged or tagged with another type is inflated fresh instead of being
        // cast, which would throw.
        if ((convertView == null) || (convertView.getTag() == null) || !(convertView.getTag() instanceof AroundAreaViewHolder)) {
            view = inflater.inflate(R.layout.area_item, null);
            holder = new AroundAreaViewHolder(aroundView);
            holder.nameView = (TextView) view.findViewById(R.id.area_name);
            view.setTag(holder);
        } else {
            holder = (AroundAreaViewHolder) convertView.getTag();
            view = convertView;
        }

        AreaItem areaItem = (AreaItem) areas.get(position);

        // A null entry leaves a reused row showing the name it had before.
        if (areaItem != null)
            holder.nameView.setText(areaItem.name);

        return view;
    }
}
