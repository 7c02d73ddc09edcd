package app.feed;

/** The process-wide PlayerAppInfo the player's string settings write to. */
public final class AppInfoHolder {
    public static final PlayerAppInfo instance = new PlayerAppInfo();

    private AppInfoHolder() {
    }
}
