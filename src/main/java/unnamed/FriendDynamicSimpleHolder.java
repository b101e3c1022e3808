/*
 * Caches the child views of one friend-dynamic row; it has the same fields as FriendDynamicHolder
 * but an extraText TextView in place of the image view.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2398887.component.RoundImageView;
import cn.zhui.client2398887.view.WeShopFriendDynamicView;

public final class FriendDynamicSimpleHolder {
  RoundImageView avatar;
  TextView name;
  TextView time;
  TextView content;
  TextView commentCount;
  LinearLayout imageRow;
  LinearLayout extraRow;
  ImageView icon;
  TextView extraText;

  FriendDynamicSimpleHolder(WeShopFriendDynamicView view) {
  }
}
