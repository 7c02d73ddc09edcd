/*
 * Adds the webextension_ prefix unless it is already there, so AddressParam becomes
 * webextension_AddressParam; null or empty input gives webextension.
 */
package app.feed;

import android.text.TextUtils;

public final class ExtensionNames {
    public static String prefixName(String str) {
        if (TextUtils.isEmpty(str)) {
            return "webextension";
        }
        if (str.startsWith("webextension_")) {
            return str;
        }
        return "webextension_" + str;
    }
}
