package app.feed;

/**
 * The setting "publish_play_with_local_file" (an int key registered in ConfigSyncer; 0 when unset):
 * how a published video's compiled file is reused: mode 2 lets the player take it from the local
 * publish cache instead of the network; any mode above 0 keeps the compiled outputs when a draft
 * is deleted, so the cache still finds them.
 */
public final class PublishPlayLocalFileFeatureFlags {
    private static final LazyValue<Integer> mode =
            LazyFactory.create(() -> LayeredConfigManager.getInt(false, "publish_play_with_local_file", 0));

    private PublishPlayLocalFileFeatureFlags() {
    }

    public static int getMode() {
        return mode.getValue();
    }

    public static boolean isEnabled() {
        return getMode() > 0;
    }
}
