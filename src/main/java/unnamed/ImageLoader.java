/*
 * Each view is tagged with the URL it last asked for. Cached pictures, and empty or null URLs, are
 * set at once. Other pictures show the placeholder while one of three worker threads fetches them
 * or decodes the file, and the result is posted to the main thread. The view is set only if its
 * tag still matches, so a recycled view that has moved on to another URL keeps its newer picture.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures into image views off the UI thread: web pictures by URL, others as local files.
 * The placeholder shows until the picture arrives; pictures are kept in memory.
 */
public final class ImageLoader {
    /**
     * Holds at most 64 bitmaps, counted by entry and not by bytes.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(64);
    private final ExecutorService pool = Executors.newFixedThreadPool(3);
    private final Handler handler = new Handler(Looper.getMainLooper());

    public final void loadImage(Context context, String url, ImageView view, int width, int height, String ext, int mode) {
        loadImage(context, url, view, null, width, height, ext, mode);
    }

    public final void loadImage(final Context context, final String url, final ImageView view, Bitmap placeholder, int width, int height, String ext, int mode) {
        view.setTag(url);
        Bitmap kept = url == null ? null : cache.get(url);
        // A null or empty URL shows the placeholder, which may itself be null, and queues no work.
        if (kept != null || url == null || url.equals("")) {
            view.setImageBitmap(kept != null ? kept : placeholder);
            return;
        }
        view.setImageBitmap(placeholder);
        pool.execute(new Runnable() {
            public void run() {
                final Bitmap bitmap = url.startsWith("http") ? HttpClient.downloadBitmap(context, url) : BitmapFactory.decodeFile(url);
                // A failed load leaves the placeholder in place and caches nothing, so a later
                // call tries again.
                if (bitmap == null) return;
                cache.put(url, bitmap);
                handler.post(new Runnable() {
                    public void run() {
                        if (url.equals(view.getTag())) view.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }
}
