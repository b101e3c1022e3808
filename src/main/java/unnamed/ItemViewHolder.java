package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * A row of the picture viewer's menu (its icon and title) or of related commodities (picture and
 * text).
 */
final class ItemViewHolder {
    ImageView icon;
    TextView title;
    ImageView image;
    TextView text;

    /**
     * Neither constructor sets a field; all four views start null.
     */
    ItemViewHolder(ImageListAdapter adapter) {
    }

    ItemViewHolder(RelatedItemsAdapter adapter) {
    }
}
