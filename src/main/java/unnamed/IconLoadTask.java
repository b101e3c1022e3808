/*
 * Loads an overlay icon for the HTML screen on a background thread and shows it on the UI thread.
 * doInBackground takes the first URL and reuses a cached PNG from app-private files if one exists;
 * otherwise it downloads, scales and caches the image. onPostExecute sets the bitmap, adds a click
 * listener in mode 0, marks the overlay as loaded and counts down the shared load latch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2398887.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask
{
  final HtmlModeActivity activity;
  private Context context;
  private ImageView imageView;
  /**
   * These are the action items; IconClickListener launches the first one.
   */
  ArrayList items;

  public IconLoadTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList items)
  {
    this.activity = activity;
    this.context = context;
    this.imageView = imageView;
    this.items = items;
  }

  private Bitmap loadIcon(String[] urls)
  {
    Bitmap bitmap = null;
    try
    {
      // Only the first URL is used; any further params are ignored.
      String url = urls[0];
      // icons are cached in app-private storage under a hash of their URL
      String fileName = "ZHUI_ICONCACHE_" + NetworkUtil.hash(url) + ".png";
      if (this.activity.getFileStreamPath(fileName).exists())
      {
        bitmap = BitmapFactory.decodeFile(this.activity.getFileStreamPath(fileName).getAbsolutePath());
      }
      else
      {
        Bitmap downloaded = HttpClient.downloadBitmap(this.context, url);
        int height = downloaded.getHeight();
        int width = downloaded.getWidth();
        // scale to 60% of the screen width, keeping the aspect ratio
        int scaledWidth = 60 * this.activity.getWindowManager().getDefaultDisplay().getWidth() / 100;
        // Example: a screen width of 1080 gives 60*1080/100 = 648, so a 400x300 icon becomes 648
        // by 648*300/400 = 486.
        bitmap = Bitmap.createScaledBitmap(downloaded, scaledWidth, scaledWidth * height / width, true);
        downloaded.recycle();
        FileOutputStream outputStream = this.activity.openFileOutput(fileName, Context.MODE_PRIVATE);
        // PNG is lossless, so the quality value 90 does not change the file.
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
        outputStream.close();
      }
    }
    catch (Exception e)
    {
      // A failure before scaling returns null; a failure while writing the cache still returns the
      // scaled bitmap.
      e.printStackTrace();
    }
    return bitmap;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return loadIcon((String[])params);
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    Bitmap bitmap = (Bitmap)result;
    if (bitmap != null)
    {
      this.imageView.setImageBitmap(bitmap);
      if (this.activity.config.mode == 0)
        this.imageView.setOnClickListener(new IconClickListener(this));
      HtmlModeActivity.setOverlayLoaded(this.activity, true);
    }
    // Counted down even when no bitmap was loaded, so anything waiting on the latch is released
    // either way.
    HtmlModeActivity.getLoadLatch().countDown();
  }
}
