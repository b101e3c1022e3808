/*
 * Holds references to a personal-center row's views; the constructor stores nothing, so the
 * package-visible fields stay null until code in this package sets them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2398887.view.WeShopPersonalCenterView;

public final class PersonalCenterViewHolder
{
    LinearLayout topLayout;
    LinearLayout bottomLayout;
    ImageView icon1;
    ImageView icon2;
    TextView label1;
    TextView label2;
    TextView label3;
    TextView label4;

    PersonalCenterViewHolder(WeShopPersonalCenterView view)
    {
    }
}
