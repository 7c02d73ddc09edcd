package app.feed;

public final class ChannelSelectionStrategy {
    public static int getChannelSelectionStrategy() {
        ConfigManager2.getInstance();
        // Returns the raw strategy number with no range check. Callers interpret the values.
        return ConfigManager2.getInt(true, "channel_selection_strategy", 0);
    }
}
