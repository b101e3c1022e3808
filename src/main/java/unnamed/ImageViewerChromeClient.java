/*
 * Passes the WebView's load progress to the image viewer's window progress bar.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2398887.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient
{
  private ImageViewerActivity activity;

  public ImageViewerChromeClient(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onProgressChanged(WebView view, int progress)
  {
    // The WebView reports 0 to 100, while Activity.setProgress expects 0 to 10000, so 50 becomes
    // 5000.
    this.activity.setProgress(progress * 100);
  }
}
