/*
 * request and downloadBitmap both go through read, which pulls the whole body into memory with
 * fixed timeouts. request decodes the body as UTF-8 JSON. When caching is asked for and cacheTime
 * is positive, it keeps the parsed object and its fetch time in a static map keyed by URL and
 * shared by all callers.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * Fetches server answers (JSON) and images over HTTP. Answers may be kept for cacheTime seconds.
 */
public final class HttpClient {
    /**
     * Each entry is {fetch time in ms as a Long, parsed JSONObject}. Access is synchronized on the
     * map itself.
     */
    private static final HashMap<String, Object[]> cache = new HashMap<String, Object[]>();

    public static DocElement request(Context context, String url, int cacheTime, boolean useCache, boolean quiet) {
        if (!quiet) ApiClient.logDebug("ZhuiDebug", "request:" + url);
        synchronized (cache) {
            Object[] kept = cache.get(url);
            // A hit needs both flags and a fresh entry. For example, with cacheTime 60 an entry
            // fetched 59,999 ms ago is used, and one fetched 60,000 ms ago is fetched again.
            // Entries are only ever replaced, never removed.
            if (useCache && cacheTime > 0 && kept != null && System.currentTimeMillis() - (Long) kept[0] < cacheTime * 1000L)
                return new DocElement((JSONObject) kept[1]);
        }
        // The lock is released before the network call, so two threads that miss on the same URL
        // both fetch, and the later put wins.
        try {
            JSONObject json = new JSONObject(new String(read(url), "UTF-8"));
            if (useCache && cacheTime > 0) synchronized (cache) {
                cache.put(url, new Object[]{System.currentTimeMillis(), json});
            }
            return new DocElement(json);
        } catch (Exception e) {
            // Network and parse errors reach callers unchecked, wrapped in a RuntimeException.
            throw new RuntimeException(e);
        }
    }

    public static Bitmap downloadBitmap(Context context, String url) {
        try {
            byte[] data = read(url);
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Exception e) {
            // A download error returns null; decodeByteArray also gives null for bytes it cannot
            // decode.
            return null;
        }
    }

    static byte[] read(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies until read returns -1 at end of stream. The disconnect in finally runs
            // whether reading succeeds or not.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
