/*
 * PlayerInfoKey<Long> built with the value 0L and the name "video_bitrate"; INSTANCE holds one
 * shared instance.
 */
package app.feed;

public final class VideoBitrateKey extends PlayerInfoKey<Long> {
    public static final VideoBitrateKey INSTANCE = new VideoBitrateKey();

    public VideoBitrateKey() {
        super(0L, "video_bitrate", (byte) 0);
    }
}
