/*
 * Builds the action view's form on the UI thread, then marks the view loaded and replays any
 * activity result that arrived earlier. Form type 0 gets one field view per field, then a
 * right-aligned row with one button per form action. Each button is wired to
 * ActionButtonClickListener with the form's field list. Any other form type is handed to
 * ActionView.buildForm. The loaded flag and pending result are shared with ActivityResultHandler,
 * which stores results while the view is not loaded.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.ActionView;

import java.util.ArrayList;

public final class ActionLayoutRunnable implements Runnable {
	final ActionView actionView;

	public ActionLayoutRunnable(ActionView actionView) {
		this.actionView = actionView;
	}

	@Override
	public final void run() {
		if (ActionView.getForm(actionView).formType == 0) {
			for (int j = 0; j < ActionView.getForm(actionView).fields.size(); j++) {
				// A field that throws while being added is skipped, so the rest of the form still
				// appears.
				try {
					ActionView.addField(actionView, ActionView.getContainer(actionView),
							ActionView.getForm(actionView).fields.get(j),
							j);
				} catch (Exception e) {
				}
			}
			ActionView.completeFields(actionView);
			LinearLayout buttonContainer = new LinearLayout(ActionView.getActivity(actionView));
			buttonContainer.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT));
			buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
			buttonContainer.setGravity(Gravity.TOP | Gravity.RIGHT);

			if ((ActionView.getForm(actionView).actions != null)
					&& (ActionView.getForm(actionView).actions.size() > 0)) {
				for (int k = 0; k < ActionView.getForm(actionView).actions.size(); k++) {
					Button actionButton = new Button(ActionView.getActivity(actionView));
					actionButton.setBackgroundResource(R.drawable.action_button_back);
					actionButton.setTextColor(actionView.getResources().getColor(R.color.action_button_text_color));
					actionButton.setText(ActionView.getForm(actionView).actions.get(k).title);
					actionButton.setTextSize(20.0F);
					actionButton.setPadding(60, 15, 60, 15);

					ActionItem action = ActionView.getForm(actionView).actions.get(k);
					ArrayList subActions = ActionView.getForm(actionView).fields;
					actionButton.setOnClickListener(new ActionButtonClickListener(this, action, subActions));
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					params.setMargins(0, 20, 8, 0);
					buttonContainer.addView(actionButton, params);
					// The row is removed and added again on each pass, so it stays attached once,
					// below the fields, holding the buttons made so far. With no actions it is
					// never attached.
					ActionView.getContainer(actionView).removeView(buttonContainer);
					ActionView.getContainer(actionView).addView(buttonContainer,
							new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.FILL_PARENT,
									LinearLayout.LayoutParams.WRAP_CONTENT));
				}
			}

		} else {
			ActionView.buildForm(actionView, ActionView.getContainer(actionView),
					ActionView.getForm(actionView));
		}

		ActionView.getActivity(actionView).setHeader(ActionView.getForm(actionView).title, null);
		// Set before the pending check, so results that come in later go straight to
		// handleActivityResult instead of being stored.
		ActionView.setLoaded(actionView, true);

		// 处理布局完成前收到的回传结果
		if (ActionView.isResultPending(actionView)) {
			actionView.handleActivityResult(ActionView.getRequestCode(actionView), ActionView.getResultCode(actionView), ActionView.getResultData(actionView));
			ActionView.setResultPending(actionView, false);
		}
	}
}
