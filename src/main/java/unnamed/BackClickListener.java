package unnamed;

import android.view.View;

/**
 * The toolbar's Back: the page before this one.
 */
final class BackClickListener implements View.OnClickListener {
    private final HtmlModeLoader owner;

    BackClickListener(HtmlModeLoader owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        // With no earlier page in the web view's history, Back does nothing.
        if (owner.host.activity.webView.canGoBack()) owner.host.activity.webView.goBack();
    }
}
