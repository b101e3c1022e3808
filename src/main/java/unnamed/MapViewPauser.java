/*
 * Pauses the map view that CListMapView exposes statically. The constructor argument is ignored.
 */
package unnamed;

import cn.zhui.client2398887.view.CListMapView;

public class MapViewPauser
{
	public MapViewPauser(CListMapView view) {}
	public void pause() { CListMapView.getMapView().onPause(); }
}
