/*
 * Fills the shop detail screen from the shop info stored on the detail view, and does nothing at
 * all when that info is null. Most text fields are set only for a non-empty value, so an empty
 * string leaves the layout's existing text in place. The hours and phone fall back to fixed text,
 * and the name falls back to a generic title. Every field must be a non-null string, since each
 * check calls equals on it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopAroundDetailView;

public final class DetailViewUpdater implements Runnable {
    private WeShopAroundDetailView detailView;

    public DetailViewUpdater(WeShopAroundDetailView detailView) {
        this.detailView = detailView;
    }

    public final void run() {
        if(WeShopAroundDetailView.getShopInfo(this.detailView) != null) {
            // A non-empty name fills both the name text and the activity header; an empty one sets
            // only the window title, to the shop string resource.
            if(!WeShopAroundDetailView.getShopInfo(this.detailView).name.equals("")) {
                WeShopAroundDetailView.getNameText(this.detailView).setText(WeShopAroundDetailView.getShopInfo(this.detailView).name);
                WeShopAroundDetailView.getActivity(this.detailView).setHeader(WeShopAroundDetailView.getShopInfo(this.detailView).name, null);
            } else {
                WeShopAroundDetailView.getActivity(this.detailView).setTitle(R.string.shop);
            }

            if(!WeShopAroundDetailView.getShopInfo(this.detailView).logoUrl.equals("")) {
                // The logo is requested at 70 by 70 through the activity's shared image loader.
                WeShopAroundDetailView.getActivity(this.detailView).imageLoader.loadImage(WeShopAroundDetailView.getActivity(this.detailView), WeShopAroundDetailView.getShopInfo(this.detailView).logoUrl, WeShopAroundDetailView.getLogoImage(this.detailView), 70, 70, "", 0);
            }

            if(!WeShopAroundDetailView.getShopInfo(this.detailView).businessHours.equals("")) {
                // The hours line always begins with the Chinese business-hours label, followed by
                // the hours or, when they are empty, by a fixed word meaning none yet.
                WeShopAroundDetailView.getHoursText(this.detailView).setText("营业时间: " + WeShopAroundDetailView.getShopInfo(this.detailView).businessHours);
            } else {
                WeShopAroundDetailView.getHoursText(this.detailView).setText("营业时间: 暂无");
            }

            if(!WeShopAroundDetailView.getShopInfo(this.detailView).description.equals("")) {
                WeShopAroundDetailView.getDescriptionText(this.detailView).setText(WeShopAroundDetailView.getShopInfo(this.detailView).description);
            }

            if(!WeShopAroundDetailView.getShopInfo(this.detailView).address.equals("")) {
                WeShopAroundDetailView.getAddressText(this.detailView).setText(WeShopAroundDetailView.getShopInfo(this.detailView).address);
            }

            if(!WeShopAroundDetailView.getShopInfo(this.detailView).phone.equals("")) {
                WeShopAroundDetailView.getPhoneText(this.detailView).setText(WeShopAroundDetailView.getShopInfo(this.detailView).phone);
            } else {
                WeShopAroundDetailView.getPhoneText(this.detailView).setText(R.string.message_shop_no_phone);
            }

            if(!WeShopAroundDetailView.getShopInfo(this.detailView).detailUrl.equals("")) {
                // A non-empty detail URL is loaded into the embedded web view; otherwise the web
                // view is left untouched.
                WeShopAroundDetailView.getWebView(this.detailView).loadUrl(WeShopAroundDetailView.getShopInfo(this.detailView).detailUrl);
            }

            if(!WeShopAroundDetailView.getShopInfo(this.detailView).notice.equals("")) {
                WeShopAroundDetailView.getNoticeText(this.detailView).setText(WeShopAroundDetailView.getShopInfo(this.detailView).notice);
            }

            // Only flag 1 shows the discount tag, with its label and the weshop color as
            // background; any other value makes it INVISIBLE, which still keeps its space in the
            // layout.
            switch(WeShopAroundDetailView.getShopInfo(this.detailView).discountFlag) {
                case 1:
                    WeShopAroundDetailView.getDiscountTag(this.detailView).setText("折");
                    WeShopAroundDetailView.getDiscountTag(this.detailView).setBackgroundColor(this.detailView.getResources().getColor(R.color.weshop));
                    break;
                default:
                    WeShopAroundDetailView.getDiscountTag(this.detailView).setVisibility(View.INVISIBLE);
            }
        }

    }
}
