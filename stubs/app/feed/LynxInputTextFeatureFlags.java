package app.feed;

/**
 * Plain stand-in for the settings-server switches of the lynx permission request and the input text
 * binder: their keys appear nowhere in the tree, so each switch answers its absent state (off).
 */
public final class LynxInputTextFeatureFlags {
    private LynxInputTextFeatureFlags() {
    }

    public static boolean isEnabled() {
        return false;
    }

    public static boolean isExtraEnabled() {
        return false;
    }

    public static boolean isTagsEnabled() {
        return false;
    }
}
