/*
 * Builds a chat screen: a scrollable column of messages taking the free height, a back-to-top
 * button, and a send box at the bottom. show stores the activity and action, registers this view
 * as the send box's listener, and starts a HistoryLoader. showMessages redraws the column from a
 * MessageHistoryInfo. onSend posts the typed text on a worker thread, then asks the loader to load
 * again on success or shows the server's message as a toast on failure.
 */
package cn.zhui.client2398887.view;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;
import cn.zhui.client2398887.component.MyScrollViewTo;
import cn.zhui.client2398887.component.MySendMessage;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.HistoryLoader;
import unnamed.ImageMessageItem;
import unnamed.MessageHistoryInfo;
import unnamed.StatusResult;
import unnamed.TextMessageItem;

/**
 * A conversation: its text and picture messages, a button back to the top, and the box that
 * sends a new message.
 */
public class WeShopMessageHistroyListView extends LinearLayout implements MySendMessage.OnSendListener {
    private BaseActivity activity;
    private ActionItem action;
    private MyScrollViewTo scrollView;
    private LinearLayout messages;
    private MySendMessage sendBox;
    private HistoryLoader loader;

    public WeShopMessageHistroyListView(Context context) {
        super(context);
    }

    public void show(BaseActivity activity, ActionItem action) {
        this.activity = activity;
        this.action = action;
        setOrientation(VERTICAL);
        scrollView = new MyScrollViewTo(activity);
        messages = new LinearLayout(activity);
        messages.setOrientation(VERTICAL);
        scrollView.addView(messages);
        // Height 0 with weight 1 lets the scroll view take whatever height is left after the
        // button and the send box.
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        Button top = new Button(activity);
        top.setText(R.string.message_top);
        top.setOnClickListener(new OnClickListener() {
            public void onClick(android.view.View v) {
                scrollView.scrollToTop();
            }
        });
        addView(top);
        sendBox = new MySendMessage(activity);
        // This view's onSend runs when the send box reports a send.
        sendBox.setOnSendListener(this);
        addView(sendBox);
        // The loader is built with this view and started at once.
        loader = new HistoryLoader(this);
        loader.load();
    }

    public void showMessages(MessageHistoryInfo info) {
        // Cleared first, so each load replaces the conversation rather than appending to it.
        messages.removeAllViews();
        for (Object message : info.messages) {
            if (message instanceof TextMessageItem) {
                TextView text = new TextView(activity);
                // A text message is drawn as the sender, a colon and a space, then the text.
                text.setText(((TextMessageItem) message).sender + ": " + ((TextMessageItem) message).text);
                messages.addView(text);
            } else {
                ImageView image = new ImageView(activity);
                // A square a third of the screen width on each side: a 720-pixel-wide screen gives
                // 240 by 240.
                messages.addView(image, new LayoutParams(activity.screenWidth / 3, activity.screenWidth / 3));
                activity.imageLoader.loadImage(activity, ((ImageMessageItem) message).imageUrl, image, activity.defaultImage, 0, 0, null, 0);
            }
        }
    }

    /** Sends the typed message, then loads the conversation again. */
    public void onSend() {
        // The text is read before the input is cleared, and the input is cleared at once, whatever
        // the send's outcome.
        final String text = sendBox.getText();
        MySendMessage.getInputView(sendBox).setText("");
        new Thread(new Runnable() {
            public void run() {
                try {
                    final StatusResult status = ApiClient.sendMessage(activity, action.actionParam, text);
                    // On success, loader.load is called directly from this worker thread.
                    if (status.success) loader.load();
                    else post(new Runnable() {
                        public void run() {
                            Toast.makeText(activity, status.message, Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception e) {
                    // Exceptions are only printed; no toast or dialog is shown for them.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static ActionItem getAction(WeShopMessageHistroyListView view) {
        return view.action;
    }
}
