/*
 * Caches the child views of one comment_item row; CommentAdapter.getView fills it when the row is
 * inflated and reads it back from the row's tag on reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2398887.component.LayoutImageView;

final class CommentViewHolder {
  ImageView avatar;
  TextView contentText;
  ImageView levelIcon;
  TextView timeText;
  TextView titleText;
  ImageView replyIcon;
  TextView deleteButton;
  LayoutImageView imageGrid;

  CommentViewHolder(CommentAdapter adapter) {
  }
}
