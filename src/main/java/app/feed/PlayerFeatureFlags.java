package app.feed;

/**
 * The player's view switch: whether players render into a GL surface view rather than a texture
 * view. It follows an experiment not served to this build, so the texture view stays.
 */
public final class PlayerFeatureFlags {
    public static final PlayerFeatureFlags INSTANCE = new PlayerFeatureFlags();

    private PlayerFeatureFlags() {
    }

    /** true for the GL surface view. */
    public boolean getViewType() {
        return false;
    }
}
