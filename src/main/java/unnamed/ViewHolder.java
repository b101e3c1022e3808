package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    TextView nameText;
    ImageView arrowImage;

    ViewHolder(SideActionAdapter adapter) {
    }
}
