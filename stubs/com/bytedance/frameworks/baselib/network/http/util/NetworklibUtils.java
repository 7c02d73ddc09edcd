// Stand-in for the outside network library's utilities.
package com.bytedance.frameworks.baselib.network.http.util;

import android.util.Pair;

import java.util.List;

public class NetworklibUtils {
    /**
     * Splits "k1=v1,k2=v2" (with the given separators) into pairs added to out. False when the
     * text is empty or an entry has no key.
     */
    public static boolean splitStringIntoKeyValuePairs(String text, String entrySeparator, String keyValueSeparator,
                                                       List<Pair<String, String>> out) {
        if (text == null || text.isEmpty() || out == null) {
            return false;
        }
        for (String entry : text.split(java.util.regex.Pattern.quote(entrySeparator))) {
            if (entry.isEmpty()) {
                continue;
            }
            int i = entry.indexOf(keyValueSeparator);
            String key = (i < 0 ? entry : entry.substring(0, i)).trim();
            String value = i < 0 ? "" : entry.substring(i + keyValueSeparator.length()).trim();
            if (key.isEmpty()) {
                return false;
            }
            out.add(new Pair<>(key, value));
        }
        return true;
    }
}
