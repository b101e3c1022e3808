/*
 * Holds references to the views of a personal-center header row, from its round avatar and texts
 * to its container, divider and images. The constructor takes the center view but stores nothing,
 * so every field stays null until code in this package assigns it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2398887.component.LayoutImageView;
import cn.zhui.client2398887.component.RoundImageView;
import cn.zhui.client2398887.view.WeShopPersonalCenterView;

public final class PersonalCenterHeaderHolder
{
    RoundImageView avatar;
    TextView title;
    TextView subtitle;
    TextView count;
    TextView badge;
    LinearLayout container;
    View divider;
    ImageView arrow;
    LayoutImageView image;

    PersonalCenterHeaderHolder(WeShopPersonalCenterView view)
    {
    }
}
