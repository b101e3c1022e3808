/*
 * Builds the server's base address and the query-string tail that requests add after their own
 * parameters. getCommonParams prefers the static loginStr and falls back to
 * MyApplication.userInfo.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import cn.zhui.client2398887.MyApplication;
import cn.zhui.client2398887.R;

/**
 * The server's address, taken from the server_url setting, and the parameters every request carries.
 */
public final class AppConfig {
    public static String extension = "json";
    public static String loginStr = "";

    public static String getBaseUrl(Context context, String host) {
        // A null or empty host selects the server_url resource.
        if (host == null || host.equals("")) return context.getString(R.string.server_url);
        return host.startsWith("http") ? host : "http://" + host;
    }

    public static String getCommonParams(Context context) {
        // A non-empty loginStr wins; otherwise userInfo is used, with null read as empty.
        String login = !loginStr.equals("") ? loginStr : MyApplication.userInfo == null ? "" : MyApplication.userInfo;
        // The result starts with '&', so the caller's URL must already contain '?'. LoginStr is
        // added, URI-encoded, only when a login is known.
        return "&SoftID=" + context.getString(R.string.soft_id) + "&Ver=" + context.getString(R.string.app_version) + (login.equals("") ? "" : "&LoginStr=" + Uri.encode(login));
    }
}
