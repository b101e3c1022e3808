/*
 * Inflates the edit item layout into this LinearLayout and exposes its icon, OK button, text input
 * and counter as public fields, found once in the constructor. CharLimitWatcher reads input and
 * writes counter.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.ActionView;

public final class EditItemView extends LinearLayout {
    public Button button;
    public EditText input;
    public TextView counter;
    public ImageView icon;

    public EditItemView(ActionView actionView, Context context) {
        super(context);
        inflate(context, R.layout.edit_item, this);
        icon = (ImageView) this.findViewById(R.id.iconImg);
        button = (Button) this.findViewById(R.id.okBtn);
        input = (EditText) this.findViewById(R.id.itemEdit);
        counter = (TextView) this.findViewById(R.id.charSUTxt);
    }
}
