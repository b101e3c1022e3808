/*
 * Holds a list row's icon and title views; the adapter argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ActionViewHolder {
    ImageView icon;
    TextView title;

    ActionViewHolder(ActionListAdapter adapter) {
    }
}
