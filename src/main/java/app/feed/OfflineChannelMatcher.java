package app.feed;

public final class OfflineChannelMatcher {

    /**
     * Matches host + path against one configured prefix. Returns null when the url does not start
     * with the prefix or names no channel followed by a bundle path.
     */
    public static OfflineChannelMatch match(String url, String prefix) {
        if (url == null || prefix == null || prefix.isEmpty() || !url.startsWith(prefix)) {
            return null;
        }
        String rest = url.substring(prefix.length());
        while (rest.startsWith("/")) {
            rest = rest.substring(1);
        }
        int slash = rest.indexOf('/');
        if (slash <= 0 || slash == rest.length() - 1) {
            return null;
        }
        return new OfflineChannelMatch(rest.substring(0, slash), rest.substring(slash + 1));
    }
}
