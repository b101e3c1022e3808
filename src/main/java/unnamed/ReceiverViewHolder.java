/*
 * Caches the five text views of one receiver_item row; the constructor argument is not stored.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client2398887.view.WeShopReceiverAddressMgtView;

public final class ReceiverViewHolder {
    TextView addressText;
    TextView defaultTag;
    TextView nameText;
    TextView phoneText;
    TextView postcodeText;

    ReceiverViewHolder(WeShopReceiverAddressMgtView weShopReceiverAddressMgtView) {
    }
}
