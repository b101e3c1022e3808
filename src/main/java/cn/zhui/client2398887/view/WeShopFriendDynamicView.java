/*
 * Shows a friends' feed as one ListView filled by FriendDynamicAdapter from info.items; each
 * setData call builds a new list and adds it to this frame.
 */
package cn.zhui.client2398887.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ListView;

import cn.zhui.client2398887.BaseActivity;

import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicInfo;

/**
 * Friends' feed: their posts, newest first.
 */
public class WeShopFriendDynamicView extends FrameLayout {
    public WeShopFriendDynamicView(Context context) {
        super(context);
    }

    public void setData(BaseActivity activity, FriendDynamicInfo info) {
        ListView list = new ListView(activity);
        list.setAdapter(new FriendDynamicAdapter(this, activity, info.items));
        addView(list);
    }
}
