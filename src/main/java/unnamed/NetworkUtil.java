/*
 * Static helpers: a connectivity check, dip to pixel conversion, an MD5 hex digest and a drawable
 * id lookup by name.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtil {
    public static boolean isConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, so null counts as not
        // connected.
        return info != null && info.isConnected();
    }

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dip at density 1.5 is 4.5,
        // plus 0.5 is 5.0, which casts to 5.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The MD5 of a text, in hex. */
    public static String hash(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            // %02x pads each byte to two hex digits, so the 16-byte digest always yields 32
            // characters.
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            // The checked exceptions from the digest lookup and the encoding are rethrown
            // unchecked, so callers need no try block.
            throw new RuntimeException(e);
        }
    }

    /** The id of a drawable by its name; 0 when there is none. */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
