/*
 * Handles page events for the image viewer's WebView. A finished page gets only the default
 * handling. A load error shows a long toast with the page_load_error text followed by the
 * WebView's description.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.ImageViewerActivity;

public final class ImageViewerWebClient extends WebViewClient
{
  private ImageViewerActivity activity;

  public ImageViewerWebClient(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onPageFinished(WebView view, String url)
  {
    super.onPageFinished(view, url);
  }

  @Override
  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    // errorCode and failingUrl are not shown; only the description is.
    Toast.makeText(this.activity, this.activity.getString(R.string.page_load_error) + ": " + description, Toast.LENGTH_LONG).show();
  }
}
