/*
 * Returns the integer layered config key "channel_selection_strategy", with 0 passed as its
 * default argument.
 */
package app.feed;

public final class ChannelSelectionStrategy {
    public static int getChannelSelectionStrategy() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "channel_selection_strategy", 0);
    }
}
