package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * A row of the picture viewer's menu: its icon and title.
 */
final class ItemViewHolder {
    ImageView icon;
    TextView title;

    ItemViewHolder(ImageListAdapter adapter) {
    }
}
