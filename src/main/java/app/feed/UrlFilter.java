package app.feed;

/**
 * Plain stand-in for the crash server's drop rules: the server sends rules that say which
 * upload paths are to be dropped for a while (a disaster), and crash directories written while a
 * rule matches get the disaster marker. No rules come from the server in this build, so no path
 * matches.
 */
public final class UrlFilter {
    private UrlFilter() {
    }

    /** Whether a server drop rule matches the host (null: any host) and the upload path. */
    public static boolean matches(String host, String path) {
        return false;
    }
}
