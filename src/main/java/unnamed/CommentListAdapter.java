/*
 * Binds Comment objects to rows of the comment list and reuses each row's CommentListHolder
 * through the view tag. Which controls are visible depends on the list view's action type and on
 * which comment fields are empty. Each bind attaches fresh click listeners for delete, reply,
 * approve and the avatar, and these start the tasks in this package. The activity, comments and
 * view fields are package-visible so those listeners and tasks can reach them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;
import cn.zhui.client2398887.component.LayoutImageView;
import cn.zhui.client2398887.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListAdapter extends BaseListAdapter
{
	/**
	 * comments stores the reference passed in, which is the same list the list view fills and the
	 * fade listener removes from.
	 */
	public CommentListAdapter(WeShopCommentListView listView, BaseActivity context, ListScrollListener scrollListener, ArrayList comments) 
	{
		super(context, scrollListener, comments);
		view = listView;
		activity = context;
		inflater = LayoutInflater.from(context);
		this.comments = comments;
		// This is the avatar side in pixels, from 40 dip through NetworkUtil.dipToPx. It is used
		// as both width and height when the image is requested and loaded.
		avatarSize = NetworkUtil.dipToPx(activity, 40f);
	}

	private LayoutInflater inflater;
	private int avatarSize;
	BaseActivity activity;
	ArrayList comments;
	final WeShopCommentListView view;

	@Override
	public final int getCount()
	{
		return comments.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return comments.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		// The position serves as the id, so ids shift when a comment before it is removed.
		return position;
	}

	@Override
	public final View getItemView(int position, View convertView, ViewGroup parent)
	{
		Comment comment = (Comment)comments.get(position);
		// A row whose comment is null or has no avatar URL is not bound, and the given
		// convertView, possibly null, is returned unchanged.
		if ((comment != null) && (comment.avatarUrl != null))
		{
			View view = convertView;
			CommentListHolder holder;
			// A recycled view without a tag has no holder, so it is inflated anew just like a
			// missing view.
			if ((view == null) || (view.getTag() == null))
			{
				view = inflater.inflate(R.layout.comment_list_cell, null);
				holder = new CommentListHolder(this.view);
				holder.avatar = ((ImageView)view.findViewById(R.id.comment_avatar));
				holder.nickname = ((TextView)view.findViewById(R.id.comment_nickname));
				holder.badge = ((ImageView)view.findViewById(R.id.comment_badge));
				holder.time = ((TextView)view.findViewById(R.id.comment_time));
				holder.content = ((TextView)view.findViewById(R.id.comment_content));
				holder.replyIcon = ((ImageView)view.findViewById(R.id.comment_reply_icon));
				holder.replyText = ((TextView)view.findViewById(R.id.comment_reply_text));
				holder.pictures = ((LayoutImageView)view.findViewById(R.id.comment_pictures));
				holder.approveCount = (TextView)view.findViewById(R.id.comment_approve_num);
				holder.approveLayout = (LinearLayout)view.findViewById(R.id.comment_approve_icon);
				// The holder goes in the tag so later binds of a recycled row skip the
				// findViewById lookups.
				view.setTag(holder);
			}
			else holder = (CommentListHolder)view.getTag();
			// Type 222 shows the approve control with its like count. Every other type shows the
			// reply icon instead.
			if (WeShopCommentListView.getAction(this.view).actionType == ActionLauncher.EVALUATIONS)
			{
				holder.approveLayout.setVisibility(View.VISIBLE);
				holder.replyIcon.setVisibility(View.GONE);
				holder.approveCount.setText(new StringBuilder().append(activity.getResources().getString(R.string.good)).append(" ").append(comment.likeCount).toString());
			}
			else
			{
				holder.replyIcon.setVisibility(View.VISIBLE);
				holder.approveLayout.setVisibility(View.GONE);
			}
			if ((comment.images != null) && (comment.images.size() > 0))
			{
				holder.pictures.setVisibility(View.VISIBLE);
				holder.pictures.setImageResource(activity, comment.images);
			}
			else holder.pictures.setVisibility(View.GONE);
			// Empty strings hide their controls. nickName, time and content are read with equals,
			// so they must not be null here; avatarUrl was already checked above.
			if (!comment.avatarUrl.equals(""))
			{
				holder.avatar.setVisibility(View.VISIBLE);
				activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, comment.avatarUrl, this.avatarSize, this.avatarSize), holder.avatar, activity.defaultImage, this.avatarSize, this.avatarSize, null, 0);
			}
			else holder.avatar.setVisibility(View.GONE);
			if (!comment.nickName.equals(""))
			{
				holder.nickname.setVisibility(View.VISIBLE);
				holder.nickname.setText(comment.nickName);
			}
			else holder.nickname.setVisibility(View.GONE);
			// A badgeType of 0 hides the badge, 1 shows the gold tag, and any other value shows
			// the silver one.
			if (comment.badgeType != 0)
			{
				holder.badge.setVisibility(View.VISIBLE);
				if (comment.badgeType == 1) holder.badge.setImageResource(R.drawable.nickname_tag_gold);
					else holder.badge.setImageResource(R.drawable.nickname_tag_silver);
			}
			else holder.badge.setVisibility(View.GONE);
			if (!comment.time.equals(""))
			{
				holder.time.setVisibility(View.VISIBLE);
				holder.time.setText(comment.time);
			}
			else holder.time.setVisibility(View.GONE);
			if (!comment.content.equals(""))
			{
				holder.content.setVisibility(View.VISIBLE);
				holder.content.setText(comment.content);
			}
			else holder.content.setVisibility(View.GONE);
			// The replyText control gets the delete listener. It is shown only for deletable
			// comments.
			if (comment.deletable)
			{
				holder.replyText.setVisibility(View.VISIBLE);
				// Listeners are set again on every bind, so a recycled row acts on its current
				// comment and position rather than on the ones it showed before.
				holder.replyText.setOnClickListener(new CommentDeleteClickListener(this, comment, position));
			}
			else holder.replyText.setVisibility(View.GONE);
			holder.replyIcon.setOnClickListener(new CommentReplyClickListener(this, comment, position));
			// The approve listener keeps this holder so a successful approve can update this row's
			// count text in place.
			holder.approveLayout.setOnClickListener(new CommentApproveClickListener(this, comment, holder));
			holder.avatar.setOnClickListener(new CommentUserClickListener(this, comment));
			return view;
		}
		return convertView;
	}
}
