/*
 * Inflates the action card layout into this LinearLayout and looks up its left and right panels,
 * its image and its action button once, exposing them as public fields for callers to fill. A
 * lookup yields null if the layout has no view with that id.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.ActionView;

public final class ActionCardView extends LinearLayout {
    public RelativeLayout leftPanel;
    public RelativeLayout rightPanel;
    public ImageView image;
    public Button actionButton;

    public ActionCardView(ActionView actionView, Context context) {
        super(context);
        inflate(context, R.layout.action_card, this);
        leftPanel = (RelativeLayout) this.findViewById(R.id.leftPanel);
        rightPanel = (RelativeLayout) this.findViewById(R.id.rightPanel);
        image = (ImageView) this.findViewById(R.id.actionImg);
        actionButton = (Button) this.findViewById(R.id.actionBtn);
    }
}
