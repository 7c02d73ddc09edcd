package app.feed;

/**
 * Page context the config center reads: the enter_from of the feed page shown last.
 */
public final class ConfigCenterHolder {
    public static final ConfigCenterHolder INS = new ConfigCenterHolder();

    public volatile String enterFrom;

    private ConfigCenterHolder() {
    }
}
