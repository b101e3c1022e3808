/*
 * Fills the map card screen when run. It asks the activity's map loader to load a URL built from
 * the shop id and coordinates. It then writes the shop's name, address, hours and phone into the
 * bound text views, wires the call button to DialClickListener, and titles the header with the
 * shop name.
 */
package unnamed;

import cn.zhui.client2398887.MapCardActivity;

public final class MapCardRunnable implements Runnable
{
	final MapCardActivity activity;
	public MapCardRunnable(MapCardActivity activity) { this.activity = activity; }
	@Override
	public final void run()
	{
		// The same latitude and longitude are used both in the map URL and as separate arguments
		// to the loader.
		this.activity.mapLoader.load(activity, ApiClient.buildMapUrl(this.activity, MapCardActivity.getShopInfo(activity).id, MapCardActivity.getLatitude(activity), MapCardActivity.getLongitude(activity)), MapCardActivity.getMapMode(this.activity), this.activity.marker, MapCardActivity.getLatitude(this.activity), MapCardActivity.getLongitude(this.activity), null, 0);
        MapCardActivity.getNameView(activity).setText(MapCardActivity.getShopInfo(activity).name);
        MapCardActivity.getAddressView(activity).setText(MapCardActivity.getShopInfo(activity).address);
        MapCardActivity.getHoursView(activity).setText(MapCardActivity.getShopInfo(activity).businessHours);
        MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getShopInfo(activity).phone);
        // DialClickListener reads the phone number again through this runnable's activity when the
        // button is clicked.
        MapCardActivity.getCallButton(activity).setOnClickListener(new DialClickListener(this));
        
        this.activity.setHeader(MapCardActivity.getShopInfo(activity).name, null);
	}
}
