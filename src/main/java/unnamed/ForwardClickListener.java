package unnamed;

import android.view.View;

/**
 * The toolbar's Forward: the page that Back left.
 */
final class ForwardClickListener implements View.OnClickListener {
    private final HtmlModeLoader owner;

    ForwardClickListener(HtmlModeLoader owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        // With no forward history, the check makes a tap do nothing.
        if (owner.host.activity.webView.canGoForward()) owner.host.activity.webView.goForward();
    }
}
