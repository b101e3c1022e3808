/*
 * Passes a saved Bundle to onRestoreInstanceState of the map view that CListMapView exposes
 * statically. The view given to the constructor is not kept.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client2398887.view.CListMapView;

public class MapViewRestorer
{
	public MapViewRestorer(CListMapView view) {}
	
	public void restoreState(Bundle state)
	{
		CListMapView.getMapView().onRestoreInstanceState(state);
	}
}
