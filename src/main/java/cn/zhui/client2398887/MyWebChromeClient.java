package cn.zhui.client2398887;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A chrome client over another one: the page's progress and title go on to the wrapped client,
 * and a page's file upload reaches the openFileChooser forms, which subclasses fill.
 */
public class MyWebChromeClient extends WebChromeClient {
    private final WebChromeClient client;

    public MyWebChromeClient(WebChromeClient client) {
        this.client = client;
    }

    /**
     * These forms do nothing here. onShowFileChooser calls only the three-argument form, so that
     * is the one to override.
     */
    public void openFileChooser(ValueCallback callback) {
    }

    public void openFileChooser(ValueCallback callback, String acceptType) {
    }

    public void openFileChooser(ValueCallback callback, String acceptType, String capture) {
    }

    /** The web view asks for files: the picked one goes back to it as a list of one. */
    @Override
    public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        openFileChooser(new ValueCallback<Uri>() {
            public void onReceiveValue(Uri value) {
                // A null value, when nothing was picked, passes on as null rather than as an empty
                // array.
                filePathCallback.onReceiveValue(value == null ? null : new Uri[] {value});
            }
        }, String.join(",", params.getAcceptTypes()), params.isCaptureEnabled() ? "camera" : "");
        // True tells the web view that filePathCallback will be answered.
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        client.onProgressChanged(view, progress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        client.onReceivedTitle(view, title);
    }
}
