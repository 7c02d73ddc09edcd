/*
 * PlayerInfoKey over a String-to-String map, built with a new empty HashMap and the name
 * "video_play_fail_ext_moc_map"; INSTANCE holds one shared instance.
 */
package app.feed;

import java.util.HashMap;
import java.util.Map;

public final class VideoPlayFailExtMocMapKey extends PlayerInfoKey<Map<String, ? extends String>> {
    public static final VideoPlayFailExtMocMapKey INSTANCE = new VideoPlayFailExtMocMapKey();

    public VideoPlayFailExtMocMapKey() {
        super(new HashMap(), "video_play_fail_ext_moc_map", (byte) 0);
    }
}
