package app.feed;

import android.net.Uri;

import java.util.Map;

/**
 * Reads a spark page link (roma): the link settings it is assembled by and the parameters it
 * carries.
 */
public final class RomaLinkParser {
    private RomaLinkParser() {
    }

    /**
     * The link settings. The provider serves only the on/off and fallback config (RomaConfig); no
     * link settings are delivered to this build, so these are the RomaSettings defaults.
     */
    public static RomaSettings loadSettings(RomaSettingsProvider provider) {
        return new RomaSettings();
    }

    /** The link's query parameters by name, in link order; a repeated name keeps its first value. */
    public static Map<String, String> parseQueryParams(Uri uri) {
        return UrlParamUtils.toMap(uri);
    }

    /**
     * Fills the scheme with the link's parameters: a parameter the scheme's query names takes the
     * link's value there. A parameter the scheme does not name goes into unused when a map is given
     * (strict mode 0), and is dropped otherwise.
     */
    public static String assembleLink(String scheme, Map<String, String> params, Map<String, String> unused) {
        Uri uri = Uri.parse(scheme != null ? scheme : "");
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            builder.appendQueryParameter(name, params != null && params.containsKey(name) ? params.get(name) : uri.getQueryParameter(name));
        }
        if (params != null && unused != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (uri.getQueryParameter(entry.getKey()) == null) {
                    unused.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return builder.build().toString();
    }

    /**
     * Adds the parameters the scheme did not take to the link as query parameters. Their names go
     * to state.extraParams, and the names actually added (those the link's query does not already
     * carry) to state.extraUrlParams.
     */
    public static String appendExtraParams(RomaRequestState state, String link, Map<String, String> extra) {
        if (extra == null || extra.isEmpty()) {
            return link;
        }
        Uri uri = Uri.parse(link);
        Uri.Builder builder = uri.buildUpon();
        java.util.Set<String> added = new java.util.LinkedHashSet<>();
        for (Map.Entry<String, String> entry : extra.entrySet()) {
            if (uri.getQueryParameter(entry.getKey()) == null) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
                added.add(entry.getKey());
            }
        }
        state.extraParams = new java.util.LinkedHashSet<>(extra.keySet());
        state.extraUrlParams = added;
        return builder.build().toString();
    }
}
