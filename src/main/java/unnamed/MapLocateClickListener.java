/*
 * When clicked, posts MapLocateRunnable to the map view's queue so the locate toggle runs there;
 * that runnable reads the view field.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.CListGMapView;

public final class MapLocateClickListener implements View.OnClickListener {

    final CListGMapView view;

    public MapLocateClickListener(CListGMapView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        this.view.mapView.post(new MapLocateRunnable(this));
    }
}
