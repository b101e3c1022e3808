package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * Rows of plain text bound from maps, such as a list's message row.
 */
public final class TextItemAdapter extends SimpleAdapter {
    /**
     * Adds nothing to SimpleAdapter: each map key in from fills the view id at the same index in
     * to.
     */
    public TextItemAdapter(Context context, List<? extends Map<String, ?>> data, int layout, String[] from, int[] to) {
        super(context, data, layout, from, to);
    }
}
