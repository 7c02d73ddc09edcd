// Stand-in for the outside network utility class of the common library.
package com.ss.android.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class NetworkUtils {
    /** Whether cookies are kept by the app's own store instead of the platform CookieManager. */
    public static volatile boolean isUseSPCookie;
    /** The host whose cookies are listed; unset until the app sets it. */
    public static volatile String sCookieListHost;

    private NetworkUtils() {
    }

    public static String getCookieListHost() {
        return sCookieListHost;
    }

    /** Whether a content type is the library's own encoded binary format, which no server here sends. */
    public static boolean testIsSSBinary(String contentType) {
        return false;
    }

    /** Reads the stream to its end and decodes it with the charset; up to maxLength bytes when positive. */
    public static String response2String(boolean gzip, boolean ssBinary, int maxLength, InputStream in,
                                         String charset) throws IOException {
        if (in == null) {
            return null;
        }
        InputStream stream = gzip ? new java.util.zip.GZIPInputStream(in) : in;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = stream.read(buf)) > 0) {
            out.write(buf, 0, n);
            if (maxLength > 0 && out.size() >= maxLength) {
                break;
            }
        }
        return new String(out.toByteArray(), charset == null ? "UTF-8" : charset);
    }

    public static boolean isMobile(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isAvailable() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
