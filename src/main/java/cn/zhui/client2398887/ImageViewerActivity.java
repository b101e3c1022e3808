/*
 * Builds a full-screen viewer with a zoomable WebView under a translucent panel that holds the
 * title, a close button and a two-entry menu list. It then starts ImageViewerTask for the intent's
 * "SourceID". showPicture fills the title and loads a small HTML page that wraps the image.
 * Touches and clicks on the root, the web view and the menu go to listeners given this activity.
 * The Controls instance owns the panel's visibility and its delayed hide.
 */
package cn.zhui.client2398887;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ControlClickListener;
import unnamed.ControlFocusTouchListener;
import unnamed.ControlTouchListener;
import unnamed.ImageViewerCloseListener;
import unnamed.ImageListAdapter;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerTask;
import unnamed.ImageViewerWebClient;
import unnamed.PictureInfo;

/**
 * A picture by its source ("SourceID") over the whole screen; a touch shows its controls (its
 * title, close, and a menu with Home and Refresh) for a while.
 */
public class ImageViewerActivity extends Activity {
    /**
     * Public so the listeners can reach it; assigned in onCreate before the task starts.
     */
    public Controls controls;
    private String imageSource;
    private WebView webView;
    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageSource = getIntent().getStringExtra("SourceID");
        FrameLayout root = new FrameLayout(this);
        root.setOnClickListener(new ControlClickListener(this));
        webView = new WebView(this);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebViewClient(new ImageViewerWebClient(this));
        webView.setWebChromeClient(new ImageViewerChromeClient(this));
        webView.setOnTouchListener(new ControlFocusTouchListener(this));
        root.addView(webView);
        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        // ARGB colour with alpha 0xcc (204 of 255, about 80% opaque), so the picture shows faintly
        // through the controls.
        panel.setBackgroundColor(0xcc263238);
        LinearLayout bar = new LinearLayout(this);
        title = new TextView(this);
        title.setTextColor(Color.WHITE);
        // Width 0 with weight 1 gives the title all the space left beside the close button.
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ImageView close = new ImageView(this);
        close.setImageResource(R.drawable.exit_button);
        close.setOnClickListener(new ImageViewerCloseListener(this));
        bar.addView(close);
        panel.addView(bar);
        ArrayList<ActionItem> items = new ArrayList<ActionItem>();
        // Each entry carries only its action type; the adapter receives this activity twice along
        // with the list.
        items.add(menuItem(100));
        items.add(menuItem(105));
        ListView menu = new ListView(this);
        menu.setAdapter(new ImageListAdapter(this, this, items));
        menu.setOnTouchListener(new ControlTouchListener(this));
        panel.addView(menu);
        // WRAP_CONTENT height keeps the panel to its own content at the top of the FrameLayout,
        // over the web view.
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        controls = new Controls(panel);
        setContentView(root);
        // Started last, once title, webView and controls are all assigned.
        new ImageViewerTask(this, imageSource).execute();
    }

    /**
     * Every other ActionItem field keeps its default value.
     */
    private static ActionItem menuItem(int type) {
        ActionItem item = new ActionItem();
        item.actionType = type;
        return item;
    }

    public static String getImageSource(ImageViewerActivity activity) {
        return activity.imageSource;
    }

    public void showPicture(PictureInfo info) {
        title.setText(info.title);
        // The image address serves both as the base URL and as the img src. The page has no
        // margin, a black background and the image at 100% width, so it opens fitted to the screen
        // width, and the built-in zoom controls enlarge it from there.
        webView.loadDataWithBaseURL(info.imageUrl, "<html><body style=\"margin:0;background:#000\"><img src=\"" + info.imageUrl + "\" style=\"width:100%\"/></body></html>", "text/html", "utf-8", null);
    }

    /**
     * The viewer's controls: a touch shows them for three seconds, a tap shows or hides them.
     */
    public static class Controls {
        private final View panel;
        /**
         * Created during onCreate on the main thread, so the hide runnable also runs there and may
         * change the panel.
         */
        private final Handler handler = new Handler();
        private final Runnable hide = new Runnable() {
            public void run() {
                panel.setVisibility(View.GONE);
            }
        };

        Controls(View panel) {
            this.panel = panel;
        }

        /**
         * Removing the pending hide before posting a new one restarts the countdown instead of
         * stacking hides. For example, touches at 0 s and 2 s hide the panel at 5 s, not at 3 s.
         */
        public void handleTouch() {
            panel.setVisibility(View.VISIBLE);
            handler.removeCallbacks(hide);
            handler.postDelayed(hide, 3000);
        }

        /**
         * Cancels any pending hide before toggling, so a panel shown by a click stays visible
         * until another click or until a touch re-arms the 3000 ms timer.
         */
        public void handleClick() {
            handler.removeCallbacks(hide);
            panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
