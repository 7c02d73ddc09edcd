/*
 * PlayerInfoKey over a String-to-String map, built with a new empty HashMap and the name
 * "video_play_quality_ext_moc_map"; INSTANCE holds one shared instance for callers.
 */
package app.feed;

import java.util.HashMap;
import java.util.Map;

public final class VideoPlayQualityExtMocMapKey extends PlayerInfoKey<Map<String, ? extends String>> {
    public static final VideoPlayQualityExtMocMapKey INSTANCE = new VideoPlayQualityExtMocMapKey();

    public VideoPlayQualityExtMocMapKey() {
        super(new HashMap(), "video_play_quality_ext_moc_map", (byte) 0);
    }
}
