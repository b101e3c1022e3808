/*
 * When run, sets up the HTML-mode screen. It clears the activity's last URL, takes the start URL
 * from the config, binds the toolbar buttons and hides the loading view. It then either wires the
 * menu listeners or hides the menu controls. Finally it configures the WebView, adds the zhuievent
 * JavaScript bridge, and loads the URL. The nested CloseClickListener and the other listeners keep
 * this loader as their owner so they can reach host.activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client2398887.HtmlModeActivity;
import cn.zhui.client2398887.JavascriptInterface;
import cn.zhui.client2398887.R;

final class HtmlModeLoader implements Runnable
{
	final HtmlModeHost host;
	HtmlModeLoader(HtmlModeHost host) { this.host = host; }
	@Override
	public final void run()
	{
						// Cleared before the new start URL is assigned and loaded.
						host.activity.lastUrl = "";
						host.activity.url = host.activity.config.url;
						// The get calls below read back the views that these bind calls store on
						// the activity, so binding has to happen first.
						HtmlModeActivity.bindBottomBar(host.activity, (LinearLayout)host.activity.findViewById(R.id.bottomMenu));
						HtmlModeActivity.bindHomeButton(host.activity, (ImageView)host.activity.findViewById(R.id.HomeBtn));
						HtmlModeActivity.bindBackButton(host.activity, (ImageView)host.activity.findViewById(R.id.GoBackBtn));
						HtmlModeActivity.bindForwardButton(host.activity, (ImageView)host.activity.findViewById(R.id.GoForwardBtn));
						HtmlModeActivity.bindShareButton(host.activity, (ImageView)host.activity.findViewById(R.id.ShareBtn));
						HtmlModeActivity.bindMenuButton(host.activity, (ImageView)host.activity.findViewById(R.id.MenuBtn));
						HtmlModeActivity.bindCloseButton(host.activity, (ImageView)host.activity.findViewById(R.id.ExitBtn));
						HtmlModeActivity.getLoadingView(host.activity).setVisibility(View.GONE);
						// When the menu is enabled, every control gets its listener. Otherwise the
						// floating button, the menu button and the toolbar are hidden, and no
						// listeners are attached to them.
						if (host.activity.config.menuEnabled)
						{

							HtmlModeActivity.getCloseButton(host.activity).setOnClickListener(new ExitClickListener(this));
							HtmlModeActivity.getToolbarBackButton(host.activity).setOnClickListener(new BackClickListener(this));
							HtmlModeActivity.getForwardButton(host.activity).setOnClickListener(new ForwardClickListener(this));
							// The floating button, returned by getBackButton, gets the leave-app
							// confirmation and a touch listener. The toolbar's own back button
							// gets BackClickListener.
							HtmlModeActivity.getBackButton(host.activity).setOnClickListener(new CloseClickListener(this));
							HtmlModeActivity.getBackButton(host.activity).setOnTouchListener(new HtmlTouchListener(this));
							// The menu button gets only a touch listener here, with no click
							// listener.
							HtmlModeActivity.getMenuButton(host.activity).setOnTouchListener(new MenuDragTouchListener(this));
						}
						else
						{
								HtmlModeActivity.getBackButton(host.activity).setVisibility(View.GONE);
								HtmlModeActivity.getMenuButton(host.activity).setVisibility(View.GONE);
								HtmlModeActivity.getToolbar(host.activity).setVisibility(View.GONE);
						}

						(host.activity.webView = ((WebView) host.activity.findViewById(
								R.id.contentView))).getSettings()
								.setJavaScriptEnabled(true);
						// Form data and passwords are not saved, and zoom is turned off.
						host.activity.webView.getSettings().setSaveFormData(false);
						host.activity.webView.getSettings().setSavePassword(false);
						host.activity.webView.getSettings().setSupportZoom(false);
						host.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
						host.activity.webView.requestFocus(View.FOCUS_DOWN);
						// Database and DOM storage are turned on so pages can keep data locally.
						host.activity.webView.getSettings().setDatabaseEnabled(true);
						host.activity.webView.getSettings().setDomStorageEnabled(true);
						// HtmlWebChromeClient wraps a plain WebChromeClient together with this
						// loader.
						host.activity.webView.setWebChromeClient(new HtmlWebChromeClient(this, new WebChromeClient()));
						host.activity.webView.setOnTouchListener(new ToggleViewTouchListener(this));
						host.activity.webView.setDownloadListener(new HtmlDownloadListener(this));
						host.activity.webView.getSettings().setSupportMultipleWindows(false);
						host.activity.webView.getSettings().setUseWideViewPort(true);
						host.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
						host.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
						// Page scripts can reach JavascriptInterface as the global object
						// zhuievent. This works only because JavaScript was enabled above.
						host.activity.webView.addJavascriptInterface(new JavascriptInterface(host.activity), "zhuievent");
						host.activity.webView.setWebViewClient(new HtmlWebViewClient(this));
						// Network images are blocked when the first page starts loading.
						host.activity.webView.getSettings().setBlockNetworkImage(true);
						// The page is loaded only after every setting and client is in place, so
						// the first page already uses them.
						host.activity.webView.loadUrl(host.activity.url);
						ApiClient.logDebug("AppDebug", host.activity.url);
					
	}

	/**
	 * The floating button's click in HTML mode: asks whether to leave the app.
	 */
	static final class CloseClickListener implements View.OnClickListener
	{
		/**
		 * The owner gives access to host.activity for the dialog and its confirm listener.
		 */
		final HtmlModeLoader owner;
		CloseClickListener(HtmlModeLoader owner) { this.owner = owner; }

		@Override
		public final void onClick(View view)
		{
			// The negative button has a null listener, so Cancel only closes the dialog.
			new AlertDialog.Builder(owner.host.activity).setIcon(R.drawable.alert).setTitle(R.string.title_tip).setMessage(R.string.exit_confirm)
					.setPositiveButton(R.string.title_action_ok, new CloseConfirmListener(this)).setNegativeButton(R.string.title_action_cancel, null).show();
		}
	}
}
