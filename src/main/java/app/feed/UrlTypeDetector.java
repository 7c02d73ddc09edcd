/*
 * Classifies a URL by its extension, ignoring case: it returns 1 for .m3u8 or .m3u playlists, at
 * the end or before a query, and 2 for .mpd. Otherwise, including for null, it returns 0.
 */
package app.feed;

public final class UrlTypeDetector implements UrlTypeResolver {
    @Override
    public final int resolveType(String url) {
        if (url == null) {
            return 0;
        }
        String typeStr = url.toLowerCase();
        if (typeStr.contains(".m3u8?") || typeStr.endsWith(".m3u8") || typeStr.contains(".m3u?") || typeStr.endsWith(".m3u")) {
            return 1;
        }
        if (typeStr.endsWith(".mpd") || typeStr.contains(".mpd?")) {
            return 2;
        }
        return 0;
    }
}
