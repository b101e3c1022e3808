/*
 * Caches the views of both cells in one shop_home_item row, so ShopHomeAdapter looks them up once
 * per inflated row; the constructor argument is not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2398887.view.WeShopShopHomeView;

public final class ShopViewHolder {
    LinearLayout leftContainer;
    ImageView leftImage;
    TextView leftPrice;
    TextView leftTitle;
    RelativeLayout leftBottom;
    LinearLayout rightContainer;
    ImageView rightImage;
    TextView rightPrice;
    TextView rightTitle;
    RelativeLayout rightBottom;

    ShopViewHolder(WeShopShopHomeView weShopShopHomeView) {
    }
}
