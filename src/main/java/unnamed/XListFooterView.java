/*
 * Footer for a list that loads more items, inflated from xlistview_footer, with a hint text and a
 * progress bar. setStatus decides which of the two shows. The bottom margin of the content can be
 * read and set. collapse and expand switch the content height between 0 and wrap content.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.component.XListView;

/**
 * 列表底部视图
 */
 public final class XListFooterView extends LinearLayout {
	private Context context;
	private View contentView;
	private View progressView;
	private TextView statusText;

	public XListFooterView(XListView view, Context context) {
		super(context);
		this.context = context;
		LinearLayout content = (LinearLayout) LayoutInflater.from(this.context)
				.inflate(R.layout.xlistview_footer, null);
		// The inflated layout is added full width and wraps its own height.
		addView(content);
		content.setLayoutParams(new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		contentView = content.findViewById(R.id.xlistview_footer_content);
		progressView = content.findViewById(R.id.xlistview_footer_progressbar);
		statusText = (TextView) content
				.findViewById(R.id.xlistview_footer_hint_textview);
	}

	/**
	 * Both views are hidden first. Status 1 shows the normal hint. Status 2 shows the progress bar
	 * plus whatever hint text was last set. Status 0 removes both from the layout. Any other value
	 * shows the no-more-messages text.
	 */
	public final void setStatus(int status) {
		statusText.setVisibility(View.INVISIBLE);
		progressView.setVisibility(View.INVISIBLE);
		if (status == 1) {
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(R.string.xlistview_footer_hint_normal);
		} else if (status == 2) {
			progressView.setVisibility(View.VISIBLE);
			statusText.setVisibility(View.VISIBLE);
		} else if (status == 0) {
			statusText.setVisibility(View.GONE);
			progressView.setVisibility(View.GONE);
		} else {
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(R.string.no_more_msg);
		}
	}

	public final void setBottomMargin(int height) {
		// Negative heights are ignored, so the margin keeps its last value.
		if (height < 0) {
			return;
		}
		LayoutParams params = (LayoutParams) contentView
				.getLayoutParams();
		params.bottomMargin = height;
		contentView.setLayoutParams(params);
	}

	public final int getBottomMargin() {
		LayoutParams params = (LayoutParams) contentView
				.getLayoutParams();
		return params.bottomMargin;
	}

	/**
	 * hide the footer content
	 */
	public final void collapse() {
		LayoutParams params = (LayoutParams) contentView
				.getLayoutParams();
		// Height 0 keeps the footer in the list but takes up no space until expand is called.
		params.height = 0;
		contentView.setLayoutParams(params);
	}

	/**
	 * show the footer content
	 */
	public final void expand() {
		LayoutParams params = (LayoutParams) contentView
				.getLayoutParams();
		params.height = LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(params);
	}
}
