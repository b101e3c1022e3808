package unnamed;

import android.content.Context;

import cn.zhui.client2398887.R;

/**
 * The server's address, taken from the server_url setting, and the parameters every request carries.
 */
public final class AppConfig {
    public static String extension = "json";

    public static String getBaseUrl(Context context, String host) {
        if (host == null || host.equals("")) return context.getString(R.string.server_url);
        return host.startsWith("http") ? host : "http://" + host;
    }

    public static String getCommonParams(Context context) {
        return "&SoftID=" + context.getString(R.string.soft_id);
    }
}
