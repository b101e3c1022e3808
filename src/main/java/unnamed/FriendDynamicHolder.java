/*
 * Caches the child views of one friend-dynamic row, including a LayoutImageView for its images;
 * the constructor takes the WeShopFriendDynamicView but its body is empty.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2398887.component.LayoutImageView;
import cn.zhui.client2398887.component.RoundImageView;
import cn.zhui.client2398887.view.WeShopFriendDynamicView;

public final class FriendDynamicHolder {
  RoundImageView avatar;
  TextView name;
  TextView time;
  TextView content;
  TextView commentCount;
  LinearLayout imageRow;
  LinearLayout extraRow;
  ImageView icon;
  LayoutImageView images;

  FriendDynamicHolder(WeShopFriendDynamicView view) {
  }
}
