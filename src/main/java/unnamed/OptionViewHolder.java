/*
 * Holds the title and icon views of one OptionListAdapter row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class OptionViewHolder {
    TextView title;
    ImageView icon;

    OptionViewHolder(OptionListAdapter adapter) {
    }
}
