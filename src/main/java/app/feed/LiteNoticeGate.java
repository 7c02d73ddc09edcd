package app.feed;

public final class LiteNoticeGate {
    public static final boolean isLiteNoticeEnabled() {
        ConfigManager2.getInstance();
        // Defaults to true, so it stays on unless config disables it.
        return ConfigManager2.getBoolean(true, "lite_notice_api_enable", true);
    }
}
