/*
 * Colours a touched row while it is held: ACTION_DOWN sets the pressed colour, and any action
 * other than a move, such as UP or CANCEL, clears it to transparent.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2398887.R;

/**
 * A settings row shows the pressed colour while it is held.
 */
final class OptionTouchListener implements View.OnTouchListener {
    OptionTouchListener(OptionListAdapter adapter, int position) {
    }

    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) v.setBackgroundResource(R.color.city_item_normal);
        else if (event.getAction() != MotionEvent.ACTION_MOVE) v.setBackgroundColor(Color.TRANSPARENT);
        // Returning false leaves the event unconsumed, so the row's own click handling still runs.
        return false;
    }
}
