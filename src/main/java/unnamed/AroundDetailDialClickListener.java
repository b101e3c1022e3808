/*
 * Opens the phone dialer with the shop's number filled in when the call control is tapped;
 * ACTION_DIAL only prefills the number and places no call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client2398887.view.WeShopAroundDetailView;

public final class AroundDetailDialClickListener implements View.OnClickListener {
    private WeShopAroundDetailView detailView;

    private ShopInfo shopInfo;

    public AroundDetailDialClickListener(WeShopAroundDetailView detailView, ShopInfo shopInfo) {
        this.detailView = detailView;
        this.shopInfo = shopInfo;
    }

    public final void onClick(View view) {
        Intent intent;
        // An empty phone does nothing, and the field must be non-null because equals is called on
        // it.
        if(!this.shopInfo.phone.equals("")) {
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.shopInfo.phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            WeShopAroundDetailView.getActivity(this.detailView).startActivity(intent);
        }

    }
}
