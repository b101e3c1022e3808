/*
 * Inflates the checkbox item layout into this LinearLayout and exposes its CheckBox as a public
 * field, found once in the constructor.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.ActionView;

public final class CheckBoxItemView extends LinearLayout {
    public CheckBox checkBox;

    public CheckBoxItemView(ActionView actionView, Context context) {
        super(context);
        inflate(context, R.layout.checkbox_item, this);
        checkBox = (CheckBox) this.findViewById(R.id.itemCheckBox);
    }
}
