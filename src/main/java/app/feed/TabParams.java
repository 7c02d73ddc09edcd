package app.feed;

/**
 * The session info a feed request of one tab sends (session_info). Nothing in the tree records
 * any, so forTab gives null, as the preload and offline feed requests send.
 */
public final class TabParams {
    private TabParams() {
    }

    public static String forTab(String tab) {
        return null;
    }
}
