/*
 * PlayerInfoKey<Float> built with the value 1.0f and the name "playback_speed"; INSTANCE holds one
 * shared instance.
 */
package app.feed;

public final class PlaybackSpeedKey extends PlayerInfoKey<Float> {
    public static final PlaybackSpeedKey INSTANCE = new PlaybackSpeedKey();

    public PlaybackSpeedKey() {
        super(Float.valueOf(1.0f), "playback_speed", (byte) 0);
    }
}
