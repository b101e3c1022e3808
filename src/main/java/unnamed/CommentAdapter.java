/*
 * Binds a list of Comment objects to the rows of the comment list on a WeShopDetailPageView.
 * getView inflates comment_item only when no recycled row is offered. It caches that row's child
 * views in a CommentViewHolder kept as the row's tag, then shows or hides each part according to
 * the comment's fields. Every bind attaches new delete, reply and avatar listeners that carry this
 * adapter, the comment and its position, so the delete flow can later remove the comment from
 * items and refresh the list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.component.LayoutImageView;
import cn.zhui.client2398887.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class CommentAdapter extends BaseAdapter {
  /**
   * Package-visible so the row listeners and delete runnables can reach the detail page and its
   * activity through the adapter.
   */
  final WeShopDetailPageView view;
  /**
   * Shared with the delete flow, which removes entries from this same list; getCount reads its
   * size live, so a removal shows after notifyDataSetChanged.
   */
  ArrayList items;
  private LayoutInflater inflater;
  private int avatarSize;

  public CommentAdapter(WeShopDetailPageView detailView, ArrayList items) {
    this.view = detailView;
    this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(detailView));
    this.items = items;
    // Computed once here and used both as the size asked of ApiClient.getImageUrl and as the
    // target size given to the image loader.
    this.avatarSize = NetworkUtil.dipToPx(WeShopDetailPageView.getActivity(detailView), 40.0F);
  }

  @Override
  public final int getCount() {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position) {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position) {
    // Ids are just positions, so they shift when a comment is removed from the list.
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    // Entries must be Comment objects; a null entry skips all binding and returns convertView as
    // given.
    Comment comment = (Comment) this.items.get(position);
    if (comment != null) {
      CommentViewHolder commentViewHolder;
      if (convertView == null) {
        convertView = this.inflater.inflate(R.layout.comment_item, null);
        commentViewHolder = new CommentViewHolder(this);
        commentViewHolder.avatar = ((ImageView) convertView.findViewById(R.id.avatar));
        commentViewHolder.contentText = ((TextView) convertView.findViewById(R.id.title));
        commentViewHolder.levelIcon = ((ImageView) convertView.findViewById(R.id.item_title));
        commentViewHolder.timeText = ((TextView) convertView.findViewById(R.id.time_text));
        commentViewHolder.titleText = ((TextView) convertView.findViewById(R.id.comment_title));
        commentViewHolder.replyIcon = ((ImageView) convertView.findViewById(R.id.reply_icon));
        commentViewHolder.deleteButton = ((TextView) convertView.findViewById(R.id.comment_delete));
        commentViewHolder.imageGrid = ((LayoutImageView) convertView.findViewById(R.id.comment_images));
        convertView.setTag(commentViewHolder);
      } else {
        commentViewHolder = (CommentViewHolder) convertView.getTag();
      }
      // A null or empty image list hides the grid, so a recycled row never keeps the previous
      // comment's images.
      if ((comment.images == null) || (comment.images.size() <= 0)) {
        commentViewHolder.imageGrid.setVisibility(View.GONE);
      } else {
        commentViewHolder.imageGrid.setVisibility(View.VISIBLE);
        commentViewHolder.imageGrid.setImageResource(WeShopDetailPageView.getActivity(this.view), comment.images);
      }
      // The text fields are compared with the empty string directly, so avatarUrl, nickName, time
      // and content must be non-null; an empty value hides its view.
      if (!comment.avatarUrl.equals("")) {
        commentViewHolder.avatar.setVisibility(View.VISIBLE);
        WeShopDetailPageView.getActivity(this.view).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.view), ApiClient.getImageUrl(WeShopDetailPageView.getActivity(this.view), comment.avatarUrl, this.avatarSize, this.avatarSize), commentViewHolder.avatar, WeShopDetailPageView.getActivity(this.view).defaultImage, this.avatarSize, this.avatarSize, null, 0);
      } else {
        commentViewHolder.avatar.setVisibility(View.GONE);
      }
      if (!comment.nickName.equals("")) {
        commentViewHolder.contentText.setVisibility(View.VISIBLE);
        commentViewHolder.contentText.setText(comment.nickName);
      } else {
        commentViewHolder.contentText.setVisibility(View.GONE);
      }
      // A badgeType of 0 hides the level icon; 1 shows level_icon_top and any other value shows
      // level_icon_normal.
      if (comment.badgeType != 0) {
        commentViewHolder.levelIcon.setVisibility(View.VISIBLE);
        if (comment.badgeType == 1)
          commentViewHolder.levelIcon.setImageResource(R.drawable.level_icon_top);
        else
          commentViewHolder.levelIcon.setImageResource(R.drawable.level_icon_normal);
      } else {
        commentViewHolder.levelIcon.setVisibility(View.GONE);
      }
      if (!comment.time.equals("")) {
        commentViewHolder.timeText.setVisibility(View.VISIBLE);
        commentViewHolder.timeText.setText(comment.time);
      } else {
        commentViewHolder.timeText.setVisibility(View.GONE);
      }
      if (!comment.content.equals("")) {
        commentViewHolder.titleText.setVisibility(View.VISIBLE);
        commentViewHolder.titleText.setText(comment.content);
      } else {
        commentViewHolder.titleText.setVisibility(View.GONE);
      }
      if (comment.deletable)
        commentViewHolder.deleteButton.setVisibility(View.VISIBLE);
      else
        commentViewHolder.deleteButton.setVisibility(View.GONE);
      // Listeners are replaced on every bind because a recycled row may now show another comment;
      // the position passed is the one at bind time.
      commentViewHolder.deleteButton.setOnClickListener(new ItemActionHandler(this, comment, position));
      commentViewHolder.replyIcon.setOnClickListener(new ReplyClickListener(this, comment, position));
      commentViewHolder.avatar.setOnClickListener(new UserProfileClickListener(this, comment));
    }
    return convertView;
  }
}
