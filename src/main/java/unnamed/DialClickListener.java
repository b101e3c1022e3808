/*
 * Opens the phone dialer with the shop's phone number from the map card activity. ACTION_DIAL only
 * fills in the number, and the user still has to place the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client2398887.MapCardActivity;

final class DialClickListener implements View.OnClickListener
{	
	private MapCardRunnable owner;
	DialClickListener(MapCardRunnable owner) { this.owner = owner; }
	@Override
	public final void onClick(View v)
	{
        // The phone number is read at click time, not when the listener is created.
        owner.activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + MapCardActivity.getShopInfo(owner.activity).phone)));
	}
}
