/*
 * Serves the friends' posts list, building a new row in every getView call. Top to bottom, a row
 * holds a 64 by 64 round avatar, the name and time, the text, then either the pictures or the
 * extra line, and last the comment count. The row's tag holds a holder whose class tells which
 * kind of row it is.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;
import cn.zhui.client2398887.component.LayoutImageView;
import cn.zhui.client2398887.component.RoundImageView;
import cn.zhui.client2398887.view.WeShopFriendDynamicView;

/**
 * Friends' posts: a picture row for a post with pictures, a text row for the others.
 */
public final class FriendDynamicAdapter extends BaseAdapter {
    private WeShopFriendDynamicView view;
    private BaseActivity activity;
    private ArrayList<FriendDynamicItem> items;

    public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, ArrayList<FriendDynamicItem> items) {
        this.view = view;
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
        // A row's id is simply its position.
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        FriendDynamicItem item = items.get(position);
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.VERTICAL);
        RoundImageView avatar = new RoundImageView(activity);
        // The layout size is in pixels, and the image loader is asked for the same 64 by 64 size.
        row.addView(avatar, new LinearLayout.LayoutParams(64, 64));
        activity.imageLoader.loadImage(activity, item.avatarUrl, avatar, activity.defaultImage, 64, 64, null, 0);
        TextView name = text(row, item.name + "  " + item.time);
        TextView content = text(row, item.content);
        // A post with pictures gets a FriendDynamicHolder whose image view takes the whole picture
        // list. Any other post gets a FriendDynamicSimpleHolder with an extra-text line, so a post
        // with no pictures shows its extra line instead.
        if (item.images.size() > 0) {
            FriendDynamicHolder holder = new FriendDynamicHolder(view);
            holder.avatar = avatar;
            holder.name = name;
            holder.content = content;
            holder.images = new LayoutImageView(activity);
            holder.images.setImageResource(activity, item.images);
            row.addView(holder.images);
            row.setTag(holder);
        } else {
            FriendDynamicSimpleHolder holder = new FriendDynamicSimpleHolder(view);
            holder.avatar = avatar;
            holder.name = name;
            holder.content = content;
            holder.extraText = text(row, item.extra);
            row.setTag(holder);
        }
        // Added after the branch, so the comment count is the last child in both kinds of rows.
        text(row, activity.getString(R.string.friend_comments, item.commentCount));
        return row;
    }

    /**
     * Makes a text view, appends it to the row, and returns it so the holders can keep it.
     */
    private TextView text(LinearLayout row, String value) {
        TextView text = new TextView(activity);
        text.setText(value);
        row.addView(text);
        return text;
    }
}
