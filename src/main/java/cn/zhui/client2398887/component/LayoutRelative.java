package cn.zhui.client2398887.component;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The container that a page's view is shown in, in its own screen or embedded in another.
 */
public class LayoutRelative extends RelativeLayout {
    public LayoutRelative(Context context) {
        super(context);
    }
}
