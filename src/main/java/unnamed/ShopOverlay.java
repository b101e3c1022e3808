/*
 * Map overlay that places a marker for each shop with both coordinates filled in, and turns marker
 * taps into a two-step interaction. A first tap moves the shared popup view above the marker,
 * shows the shop's name and records that marker as the map view's selected index. A second tap on
 * the same marker launches the shop's default action. Any map tap hides the popup. Indexes refer
 * both to the map view's overlay-item list and to this class's filtered shop list, which the
 * constructor fills in step.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2398887.MapCardActivity;
import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class ShopOverlay extends ItemizedOverlay {

    private CListMapView mapView;
    private ArrayList shops;
    /**
     * Indexed like the incoming shop list, so entries for shops without coordinates stay null.
     */
    private GeoPoint []points;
    private TextView label;

    public ShopOverlay(CListMapView listMapView, Drawable marker, ArrayList shops, MapView mapView) {
        super(marker, mapView);
        this.mapView = listMapView;
        // A shop with a blank coordinate gets no overlay item; this.shops holds the shops that do,
        // so that overlay indexes line up with it.
        this.shops = new ArrayList();
        points = new GeoPoint[shops.size()];
        for(int i=0; i<points.length; i++)
        {
            if(!((ShopItem) shops.get(i)).detail.mapItem.latitude.equals("")&&!((ShopItem) shops.get(i)).detail.mapItem.longitude.equals(""))
            {
                // Degrees become integer microdegrees, e.g. latitude "30.5" gives 30500000.
                points[i] = new GeoPoint((int)(Double.parseDouble(((ShopItem) shops.get(i)).detail.mapItem.latitude)*1E6),(int) (Double.parseDouble(((ShopItem) shops.get(i)).detail.mapItem.longitude)*1E6));
                CListMapView.getOverlayItems(listMapView).add(new OverlayItem(points[i], "", ""));
                this.shops.add(shops.get(i));
            }
        }
    }
    @Override
    protected boolean onTap(int i) {


        if(CListMapView.getSelectedIndex(mapView) == i){

            ShopItem item = (ShopItem)shops.get(CListMapView.getSelectedIndex(mapView));
            if(item.actions!=null&&item.actions.size()>0)
            {
                // The chosen action is the first one flagged isDefault, else the first action;
                // e.g. actions [A, B(default)] picks B.
                ActionItem action = item.actions.get(0);
                for(int j=0; j<item.actions.size(); j++)
                {
                    if( item.actions.get(j).isDefault)
                    {
                        action = item.actions.get(j);
                        break;
                    }
                }
                if(action!=null)
                {
                    // Clearing the selection means the next tap on this marker shows the popup
                    // again instead of relaunching.
                    CListMapView.setSelectedIndex(mapView, -1);
                    // Action type 16 opens MapCardActivity with this shop's map item instead of
                    // going through ActionLauncher.
                    if(action.actionType == 16)
                    {
                        Intent intent = new Intent(CListMapView.getActivity(mapView), MapCardActivity.class);
                        intent.putExtra("isExtends", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("mapitem", item.detail.mapItem);
                        intent.putExtras(bundle);
                        CListMapView.getActivity(mapView).startActivity(intent);
                        return true;
                    }
                    ActionLauncher.launch(CListMapView.getActivity(mapView), action,null);
                }
                // A selected shop with no actions keeps its selection, so further taps on it do
                // nothing but return true.
                return true;
            }
        }
        else
        {
            // Overlay item i is the marker for shops entry i, since the constructor added both
            // together.
            GeoPoint point = CListMapView.getOverlayItems(mapView).get(i).getPoint();
            CListMapView.getMapView().updateViewLayout( CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point, 1));
            CListMapView.getPopupView().setVisibility(View.VISIBLE);
            label = (TextView) CListMapView.getPopupView().findViewById(R.id.shop_info);
            label.setText(((ShopItem) shops.get(i)).detail.mapItem.name);
            CListMapView.setSelectedIndex(mapView, i);
        }
        return true;
    }
    @Override
    public boolean onTap(GeoPoint pt, MapView mapView) {
        CListMapView.getPopupView().setVisibility(View.GONE);
        return super.onTap(pt, mapView);

    }
}
