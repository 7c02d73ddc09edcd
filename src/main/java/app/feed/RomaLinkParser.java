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
}
