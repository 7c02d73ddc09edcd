/*
 * Portrait parameter play_order. Its value is PlaybackReporter's current play order as a string,
 * and the argument is ignored.
 */
package app.feed;

public final class PlayOrderParam implements PortraitItem {
    @Override
    public final String getKey() {
        return "play_order";
    }

    @Override
    public final String matchesValue(String str) {
        return String.valueOf(PlaybackReporter.Companion.getPlayOrder());
    }
}
