/*
 * Returns the given URL with hybrid_sdk_version=bullet appended when that query parameter is
 * absent or empty; a URL that already has a value comes back unchanged in its parsed form, and
 * null yields an empty string.
 */
package app.feed;

import android.net.Uri;
import android.text.TextUtils;

public final class HybridUrlBuilder {

    public static final String buildHybridUrl(String str) {
        if (str == null) {
            return "";
        }
        Uri parse = Uri.parse(str);
        if (parse != null) {
            Uri.Builder build = parse.buildUpon();
            if (TextUtils.isEmpty(parse.getQueryParameter("hybrid_sdk_version"))) {
                if ((!TextUtils.isEmpty(null))) {
                    build.appendQueryParameter("package_name", null);
                }
                build.appendQueryParameter("hybrid_sdk_version", "bullet");
                parse = build.build();
            }

        }
        return String.valueOf(parse);
    }

}
