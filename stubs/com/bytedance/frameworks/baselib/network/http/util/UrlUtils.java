// Stand-in for the outside network library's URL utilities.
package com.bytedance.frameworks.baselib.network.http.util;

import android.net.Uri;
import android.util.Pair;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UrlUtils {
    /** An http(s) URL with a host. */
    public static boolean isValidUrl(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && uri.getHost() != null && !uri.getHost().isEmpty();
    }

    /** Whether the text matches the pattern, where '*' stands for any run of characters. */
    public static boolean matchPattern(String text, String pattern) {
        if (text == null || pattern == null) {
            return false;
        }
        if (pattern.indexOf('*') < 0) {
            return text.equals(pattern);
        }
        StringBuilder regex = new StringBuilder();
        for (String part : pattern.split("\\*", -1)) {
            if (regex.length() > 0 || pattern.startsWith("*")) {
                regex.append(".*");
            }
            regex.append(java.util.regex.Pattern.quote(part));
        }
        return text.matches(regex.toString());
    }

    /**
     * Splits a URL into its base ("scheme://authority") and its path, putting the query
     * parameters into params when it is given. Null when the URL has no scheme or host. Declares
     * IOException, as the library's own parseUrl does, for a URL it cannot read.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Pair<String, String> parseUrl(String url, Map params) throws IOException {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || uri.getEncodedAuthority() == null) {
            return null;
        }
        if (params != null) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        String path = uri.getEncodedPath();
        return new Pair<>(uri.getScheme() + "://" + uri.getEncodedAuthority(), path == null ? "" : path);
    }

    /** Parses "a=1&b=2&a=3" into params, each name with all its values in order. */
    public static void parseUrlWithValueList(String query, Map<String, List<String>> params) {
        if (query == null || params == null) {
            return;
        }
        Uri uri = Uri.parse(query.contains("?") ? query : "?" + query);
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, new ArrayList<>(uri.getQueryParameters(name)));
        }
    }

    public static URI safeCreateUri(String url) {
        return URIUtils.safeCreateUri(url);
    }
}
