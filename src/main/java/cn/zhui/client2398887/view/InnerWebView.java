package cn.zhui.client2398887.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2398887.BaseActivity;

import java.util.Stack;

import unnamed.ActivityResultCallback;
import unnamed.DownloadStartListener;
import unnamed.FileChooserChromeClient;
import unnamed.HistoryEntry;
import unnamed.InnerWebViewClient;

/**
 * A web page inside the app: its links load in place, Back steps through the pages it showed, a
 * download asks first, an upload picks a file, and its alerts show as the app's dialogs.
 */
public class InnerWebView extends WebView {
    public BaseActivity context;
    public Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
    public Handler mHandler = new Handler();
    public ValueCallback mUploadMessage;
    public String OrgTitle = "";

    public InnerWebView(BaseActivity context) {
        super(context);
        this.context = context;
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new InnerWebViewClient(this));
        setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
        setDownloadListener(new DownloadStartListener(this));
        setFocusableInTouchMode(true);
        // The activity keeps one result callback, and this view takes it over so that a picked
        // file reaches the page's pending upload.
        context.resultCallback = new ActivityResultCallback() {
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Only request code 1 is handled, and only while an upload is waiting. Any other
                // result is dropped.
                if (requestCode != 1 || mUploadMessage == null) return;
                // The pending upload always gets an answer: the picked file's URI, or null on
                // cancel or missing data.
                mUploadMessage.onReceiveValue(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
                // The upload is cleared so that it is answered only once.
                mUploadMessage = null;
            }
        };
    }

    /** Back opens the page before this one; the page that opens is entered in the history again. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back needs two entries, the current page and the one before it. With fewer entries Back
        // does what the web view does by default.
        if (keyCode == KeyEvent.KEYCODE_BACK && historyback.size() > 1) {
            // The first pop drops the current page. The second takes the previous page off too, so
            // the load can enter it again without a duplicate.
            historyback.pop();
            loadUrl(historyback.pop().url);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
