package app.feed;

public final class PhotoModePublishLimitConfig {
    /**
     * The most characters a photo post's text may have, read when the config is made: the same
     * limit PhotoDescContainer sets on its title input.
     */
    public final int maxLength = getPublishContentMaxLimit();

    public static final int getPublishContentMaxLimit() {
        LayeredConfigManager.getInstance();
        // Falls back to 500 items when the key is unset.
        return LayeredConfigManager.getInt(true, "photo_mode_publish_content_max_limit_count", 500);
    }
}
