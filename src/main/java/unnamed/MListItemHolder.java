/*
 * Holds one row's looked-up views, so a recycled row can be rebound without searching its layout
 * again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2398887.view.MListView;

public final class MListItemHolder {
	  ImageView arrowView;
	  ImageView iconView;
	  TextView badgeView;
	  TextView priceView;
	  TextView subtitleView;
	  TextView tagView;
	  TextView titleView;

	  MListItemHolder(MListView listView) {
	  }
}
