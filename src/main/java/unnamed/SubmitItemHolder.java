/*
 * Caches a coupon choice row's title view for recycled SubmitItemAdapter rows.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client2398887.view.WeShopOrderSubmitView;

public final class SubmitItemHolder {

    TextView textView;

    SubmitItemHolder(WeShopOrderSubmitView submitView) {
    }
}
