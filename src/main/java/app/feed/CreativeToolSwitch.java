package app.feed;

/**
 * Whether the creative tool is on without its dynamic module being decoded. Off unless
 * tools_creative_tool_enable is configured true.
 */
public final class CreativeToolSwitch {
    private CreativeToolSwitch() {
    }

    public static boolean isEnabled() {
        return ConfigManager2.getBoolean(true, "tools_creative_tool_enable", false);
    }
}
