/*
 * Send button handler for the message input. When a send listener is set, it is told to send and
 * then the soft keyboard is hidden. With no listener set, the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.component.MySendMessage;

public final class MessageSendClickListener implements android.view.View.OnClickListener {
	private MySendMessage messageView;

	public MessageSendClickListener(MySendMessage messageView) {
		this.messageView = messageView;
	}
	
	@Override
	public final void onClick(View view) {
		if (MySendMessage.getOnSendListener(messageView) != null) {
			MySendMessage.getOnSendListener(messageView).onSend();
			MySendMessage.getInputMethodManager(messageView).hideSoftInputFromWindow(MySendMessage.getInputView(messageView).getWindowToken(), 0);
		}
	}
}
