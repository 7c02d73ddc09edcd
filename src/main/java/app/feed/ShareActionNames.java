package app.feed;

/**
 * Default order of the actions on the long-press share panel, by item tag, used when no order is
 * configured. It is the order in which ShareMenuBuilder appends its items, so an unconfigured
 * panel keeps the builder's order; tags not listed (the dynamic entries) sort last.
 */
public final class ShareActionNames {
    public static final String[] actionNames = {
            "save_video",
            "add_to_favorites",
            "clear_display",
            "nearby_transfer",
            "auto_scroll",
            "report",
            "not_interested",
            "data_saver",
            "repost",
    };

    private ShareActionNames() {
    }
}
