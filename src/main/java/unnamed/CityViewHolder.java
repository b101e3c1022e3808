/*
 * Keeps the text view of one row in the city list.
 */
package unnamed;

import android.widget.TextView;

final class CityViewHolder {
    TextView cityText;

    CityViewHolder(CityListAdapter adapter) {
    }
}
