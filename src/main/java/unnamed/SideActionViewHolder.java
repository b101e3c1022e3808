/*
 * Holds one SideActionAdapter row's name text and arrow image.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class SideActionViewHolder {
    TextView nameText;
    ImageView arrowImage;

    SideActionViewHolder(SideActionAdapter adapter) {
    }
}
