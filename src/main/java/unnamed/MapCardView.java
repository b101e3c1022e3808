/*
 * Inflates the map card layout and hands each shop view to the activity's bind methods: logo,
 * name, address, hours, phone and call container. It then calls initViews. Binding happens first,
 * so MapCardRunnable's getters later find these views on the activity.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2398887.MapCardActivity;
import cn.zhui.client2398887.R;

public final class MapCardView extends LinearLayout
{
	public MapCardView(MapCardActivity activity, Context context)
    {
        super(context);
        inflate(context, R.layout.mapcardview, this);
        
        MapCardActivity.bindLogoView(activity, (ImageView)findViewById(R.id.shopLogo));
        MapCardActivity.bindNameView(activity, (TextView)findViewById(R.id.shopName));
        MapCardActivity.bindAddressView(activity, (TextView)findViewById(R.id.shopAddress));
        MapCardActivity.bindHoursView(activity, (TextView)findViewById(R.id.shopHours));
        MapCardActivity.bindPhoneView(activity, (TextView)findViewById(R.id.shopPhone));
        MapCardActivity.bindCallContainer(activity, (RelativeLayout)findViewById(R.id.shopCall));

        // Runs only after all six views have been bound.
        MapCardActivity.initViews(activity);
    }
}
