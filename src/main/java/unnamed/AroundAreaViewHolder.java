/*
 * Holds one area row's name view; the constructor keeps nothing from its argument.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client2398887.view.WeShopAroundView;

public final class AroundAreaViewHolder {
    TextView nameView;

    public AroundAreaViewHolder(final WeShopAroundView aroundView) {
    }
}
