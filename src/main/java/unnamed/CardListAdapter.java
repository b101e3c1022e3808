/*
 * Adapter for a CListFullView that casts each element of items to ShopItem and builds a card for
 * it. The card has a 160x160 picture and the title and summary on two lines. A tap launches the
 * shop's first action through ActionLauncher.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.view.CListFullView;

import java.util.ArrayList;

/**
 * The full list's shop cards: picture, name and summary; a tap runs the shop's first action.
 */
public final class CardListAdapter extends BaseAdapter {
    private BaseActivity activity;
    public ArrayList items;

    /**
     * Only activity and items are kept. Every element of items must be a ShopItem, or getView
     * throws ClassCastException.
     */
    public CardListAdapter(CListFullView view, BaseActivity activity, ActionItem sourceItem, ArrayList items) {
        this.activity = activity;
        this.items = items;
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

    public final View getView(int position, View view, ViewGroup parent) {
        final ShopItem item = (ShopItem) items.get(position);
        LinearLayout card = new LinearLayout(activity);
        ImageView image = new ImageView(activity);
        card.addView(image, new LinearLayout.LayoutParams(160, 160));
        // The picture URL is requested at the same 160x160 size as the view. The activity's loader
        // and defaultImage are passed along.
        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.imageUrl, 160, 160), image, activity.defaultImage, 160, 160, null, 0);
        TextView text = new TextView(activity);
        text.setText(item.title + "\n" + item.summary);
        card.addView(text);
        // item is final so the anonymous listener can capture it; each card gets its own listener.
        card.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A shop with no actions makes the tap do nothing. Otherwise only the first action
                // runs, with null as the third argument.
                if (item.actions.size() > 0) ActionLauncher.launch(activity, item.actions.get(0), null);
            }
        });
        return card;
    }
}
