package app.feed;

/**
 * Whether an interrupted publish is resumed: from disk at start-up and by creation id on request.
 * Off unless tools_publish_recover is configured true.
 */
public final class PublishRecoverSwitch {
    private PublishRecoverSwitch() {
    }

    public static boolean isEnabled() {
        return ConfigManager2.getBoolean(true, "tools_publish_recover", false);
    }
}
