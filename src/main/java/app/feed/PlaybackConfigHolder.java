/*
 * One PlaybackConfig created at class initialisation and read by BitrateUtils.selectBitrate.
 */
package app.feed;

public final class PlaybackConfigHolder {
    public static final PlaybackConfig config = new PlaybackConfig();
}
