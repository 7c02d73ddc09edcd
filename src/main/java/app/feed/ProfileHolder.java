package app.feed;

/**
 * Process-wide holder of the network config the player delegates are given, so one setting
 * applies to every delegate.
 */
public final class ProfileHolder {
    public static final ProfileHolder instance = new ProfileHolder();

    public volatile ProfileStateMarker state;

    private ProfileHolder() {
    }
}
