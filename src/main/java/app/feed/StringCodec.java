/*
 * Lenient string helpers: null or empty input, and any failure, return the input unchanged.
 */
package app.feed;

import android.text.TextUtils;

import java.net.URLEncoder;

public final class StringCodec {
    public static String urlEncode(String value) {
        if (TextUtils.isEmpty(value)) return value;
        // Form encoding, for example a b&c becomes a+b%26c.
        try { return URLEncoder.encode(value, "UTF-8"); }
        catch (Throwable ignored) { return value; }
    }

    // Escapes every character outside printable ASCII as \\uXXXX.
    public static String escapeUnicode(String value) {
        if (TextUtils.isEmpty(value)) return value;
        try {
            StringBuilder sb = new StringBuilder();
            int len = value.length();
            for (int i = 0; i < len; i++) {
                char ch = value.charAt(i);
                if (ch <= 31 || ch >= 127) {
                    sb.append(String.format("\\u%04x", (int) ch));
                } else {
                    sb.append(ch);
                }
            }
            return sb.toString();
        } catch (Throwable ignored) {
            return value;
        }
    }
}
