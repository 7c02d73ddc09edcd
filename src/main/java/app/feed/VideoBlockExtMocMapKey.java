/*
 * PlayerInfoKey over a String-to-String map, built with a new empty HashMap and the name
 * "video_block_ext_moc_map"; INSTANCE holds one shared instance.
 */
package app.feed;

import java.util.HashMap;
import java.util.Map;

public final class VideoBlockExtMocMapKey extends PlayerInfoKey<Map<String, ? extends String>> {
    public static final VideoBlockExtMocMapKey INSTANCE = new VideoBlockExtMocMapKey();

    public VideoBlockExtMocMapKey() {
        super(new HashMap(), "video_block_ext_moc_map", (byte) 0);
    }
}
