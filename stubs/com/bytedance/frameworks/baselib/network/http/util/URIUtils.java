// Stand-in for the outside network library's URI helper.
package com.bytedance.frameworks.baselib.network.http.util;

import java.net.URI;

public class URIUtils {
    /** The URI of the text, or null when it is not a valid URI. */
    public static URI safeCreateUri(String url) {
        if (url == null) {
            return null;
        }
        try {
            return new URI(url);
        } catch (Exception e) {
            return null;
        }
    }
}
