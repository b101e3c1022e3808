package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2398887.component.LayoutImageView;
import cn.zhui.client2398887.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * List adapter for comments on the detail page; each row is bound from a Comment held in items.
 */
public final class CommentAdapter extends BaseAdapter {
  /**
   * Package-visible because the row listeners reach the page, and through it the list and
   * handlers, by way of this field.
   */
  final WeShopDetailPageView view;
  /**
   * The fade-out listener removes deleted comments from this list directly, so it must be the list
   * the adapter counts.
   */
  ArrayList items;
  private LayoutInflater inflater;
  private int avatarSize;

  public CommentAdapter(WeShopDetailPageView detailView, ArrayList paramArrayList) {
    this.view = detailView;
    this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(detailView));
    this.items = paramArrayList;
    // Avatars are requested and decoded at 40dp square, converted to pixels once here.
    this.avatarSize = NetworkUtil.dipToPx(WeShopDetailPageView.getActivity(detailView), 40.0F);
  }

  @Override
  public final int getCount() {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt) {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt) {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
    Comment localComment = (Comment) this.items.get(paramInt);
    // A null entry returns the recycled view unchanged, or null when there is none to recycle.
    if (localComment != null) {
      CommentViewHolder localCommentViewHolder;
      if (paramView == null) {
        // Rows are inflated without a parent, and the holder is cached in the tag so recycled rows
        // skip the findViewById lookups.
        paramView = this.inflater.inflate(2130903183, null);
        localCommentViewHolder = new CommentViewHolder(this);
        localCommentViewHolder.avatar = ((ImageView) paramView.findViewById(2131361890));
        localCommentViewHolder.contentText = ((TextView) paramView.findViewById(2131361826));
        localCommentViewHolder.levelIcon = ((ImageView) paramView.findViewById(2131361976));
        localCommentViewHolder.timeText = ((TextView) paramView.findViewById(2131361891));
        localCommentViewHolder.titleText = ((TextView) paramView.findViewById(2131361825));
        localCommentViewHolder.replyIcon = ((ImageView) paramView.findViewById(2131361999));
        localCommentViewHolder.deleteButton = ((TextView) paramView.findViewById(2131362394));
        localCommentViewHolder.imageGrid = ((LayoutImageView) paramView.findViewById(2131361830));
        paramView.setTag(localCommentViewHolder);
      } else {
        localCommentViewHolder = (CommentViewHolder) paramView.getTag();
      }
      // Null and empty image lists both hide the grid; a recycled row must have it hidden again
      // explicitly.
      if ((localComment.images == null) || (localComment.images.size() <= 0)) {
        localCommentViewHolder.imageGrid.setVisibility(8);
      } else {
        localCommentViewHolder.imageGrid.setVisibility(0);
        localCommentViewHolder.imageGrid.setImageResource(WeShopDetailPageView.getActivity(this.view), localComment.images);
      }
      // The string fields are compared with "" directly, so they must be non-null or this throws.
      // Each branch sets visibility both ways because rows are reused.
      if (!localComment.avatarUrl.equals("")) {
        localCommentViewHolder.avatar.setVisibility(0);
        WeShopDetailPageView.getActivity(this.view).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.view), ApiClient.getImageUrl(WeShopDetailPageView.getActivity(this.view), localComment.avatarUrl, this.avatarSize, this.avatarSize), localCommentViewHolder.avatar, WeShopDetailPageView.getActivity(this.view).defaultImage, this.avatarSize, this.avatarSize, null, 0);
      } else {
        localCommentViewHolder.avatar.setVisibility(8);
      }
      if (!localComment.nickName.equals("")) {
        // The nickname is shown in contentText, and further down the comment body goes into
        // titleText.
        localCommentViewHolder.contentText.setVisibility(0);
        localCommentViewHolder.contentText.setText(localComment.nickName);
      } else {
        localCommentViewHolder.contentText.setVisibility(8);
      }
      // Badge 0 hides the icon; 1 selects one drawable, and every other non-zero value selects the
      // other.
      if (localComment.badgeType != 0) {
        localCommentViewHolder.levelIcon.setVisibility(0);
        if (localComment.badgeType == 1)
          localCommentViewHolder.levelIcon.setImageResource(2130837738);
        else
          localCommentViewHolder.levelIcon.setImageResource(2130837680);
      } else {
        localCommentViewHolder.levelIcon.setVisibility(8);
      }
      if (!localComment.time.equals("")) {
        localCommentViewHolder.timeText.setVisibility(0);
        localCommentViewHolder.timeText.setText(localComment.time);
      } else {
        localCommentViewHolder.timeText.setVisibility(8);
      }
      if (!localComment.content.equals("")) {
        localCommentViewHolder.titleText.setVisibility(0);
        localCommentViewHolder.titleText.setText(localComment.content);
      } else {
        localCommentViewHolder.titleText.setVisibility(8);
      }
      if (localComment.deletable)
        localCommentViewHolder.deleteButton.setVisibility(0);
      else
        localCommentViewHolder.deleteButton.setVisibility(8);
      // Listeners are recreated on every bind so that a recycled row acts on its current comment
      // and position.
      localCommentViewHolder.deleteButton.setOnClickListener(new ItemActionHandler(this, localComment, paramInt));
      localCommentViewHolder.replyIcon.setOnClickListener(new ReplyClickListener(this, localComment, paramInt));
      localCommentViewHolder.avatar.setOnClickListener(new UserProfileClickListener(this, localComment));
    }
    return paramView;
  }
}
