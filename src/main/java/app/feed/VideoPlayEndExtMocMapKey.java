/*
 * PlayerInfoKey over a String-to-String map, built with a new empty HashMap and the name
 * "video_play_end_ext_moc_map"; INSTANCE holds one shared instance.
 */
package app.feed;

import java.util.HashMap;
import java.util.Map;

public final class VideoPlayEndExtMocMapKey extends PlayerInfoKey<Map<String, ? extends String>> {
    public static final VideoPlayEndExtMocMapKey INSTANCE = new VideoPlayEndExtMocMapKey();

    public VideoPlayEndExtMocMapKey() {
        super(new HashMap(), "video_play_end_ext_moc_map", (byte) 0);
    }
}
