/*
 * Adapter for the grid view's side list of action items, with one row per entry of the supplied
 * list. Rows come from the grid_side_item layout and keep their text and arrow views in a tagged
 * holder, so recycled rows skip the lookups. The row at the grid view's selected index gets the
 * selected text color. Tapping a row's name hands its action to SideActionClickListener, which
 * selects it on the grid view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.CListGridView;

import java.util.ArrayList;

/**
 * List view adapter to display rows in the list view.
 */
public final class SideActionAdapter extends BaseAdapter {

    /**
     * The list view that the adapter will populate.
     */
    final CListGridView gridView;

    /**
     * All of the items that the adapter will display.
     */
    private ArrayList items;

    /**
     * Inflater for the row layout.
     */
    private LayoutInflater inflater;

    /**
     * Constructor for adapter.
     * @param listgrid the list view to display items on.
     * @param itemsL the list view row items.
     */
    public SideActionAdapter(CListGridView gridView, ArrayList items) {
        super();
        this.gridView = gridView;
        this.items = items;
        this.inflater = (LayoutInflater) CListGridView.getActivity(gridView).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(final int position, View convertView, ViewGroup parent) {
        View result = convertView;
        final ActionItem action = (ActionItem) items.get(position);
        // A null item returns convertView as is, which is null when there is nothing to recycle.
        if (action != null) {

            SideActionViewHolder holder;
            // A recycled view without a holder tag is replaced by a fresh inflation instead of
            // being reused.
            if (result == null || result.getTag() == null) {
                holder = new SideActionViewHolder(this);
                result = inflater.inflate(R.layout.grid_side_item, null);
                holder.nameText = (TextView) result.findViewById(R.id.actionName);
                holder.arrowImage = (ImageView) result.findViewById(R.id.imageRightArrow);
                result.setTag(holder);

            } else {
                holder = (SideActionViewHolder) result.getTag();
            }
            // Color is set in both branches on every bind, so a recycled row never keeps the
            // highlight of an earlier position.
            if (CListGridView.getSelectedIndex(gridView) == position) {
                holder.nameText.setTextColor(gridView.getResources().getColor(R.color.grid_side_text_selected));

            } else {
                holder.nameText.setTextColor(gridView.getResources().getColor(R.color.grid_side_text));
            }
            // Label type 10 shows the right arrow and 11 shows the down arrow; any other value
            // leaves the arrow image as it was.
            if(action.labelType==10)
            {
                holder.arrowImage.setImageResource(R.drawable.label_arrow_right);

            }
            else if(action.labelType==11)
            {
                holder.arrowImage.setImageResource(R.drawable.label_arrow_down);
            }
            holder.nameText.setText(action.title);
            holder.nameText.setOnClickListener(new SideActionClickListener(this, action));


        }
        return result;
    }
}
