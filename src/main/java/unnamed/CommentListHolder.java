/*
 * Groups the views of one row of the product comment list in package-private fields. The
 * constructor ignores its argument and sets nothing, so every field stays null until code in this
 * package assigns it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2398887.component.LayoutImageView;
import cn.zhui.client2398887.view.WeShopCommentListView;

/**
 * 商品评价列表的ViewHolder
 */

public final class CommentListHolder {
    ImageView avatar;  // 人物头像
    TextView nickname;  // 人物名字
    ImageView badge;  // 是否vip
    TextView content;  // 商品评论
    TextView time;  // 发布的时间
    ImageView replyIcon;  // 赞的图标
    TextView approveCount;  // 赞的个数
    LinearLayout approveLayout;  // 图片们的容器
    TextView replyText;  // 回复的个数
    LayoutImageView pictures;  // 图片容器

    CommentListHolder(WeShopCommentListView view) {
    }
}
