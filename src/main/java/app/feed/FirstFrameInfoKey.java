/*
 * PlayerInfoKey over a map with String keys, built with a new empty HashMap and the name
 * "first_frame_info"; INSTANCE holds one shared instance.
 */
package app.feed;

import java.util.HashMap;
import java.util.Map;

public final class FirstFrameInfoKey extends PlayerInfoKey<Map<String, ? extends Object>> {
    public static final FirstFrameInfoKey INSTANCE = new FirstFrameInfoKey();

    public FirstFrameInfoKey() {
        super(new HashMap(), "first_frame_info", (byte) 0);
    }
}
