/*
 * PlayerInfoKey over HashMap<String, String>, built with a new empty HashMap and the name
 * "debug_info_map".
 */
package app.feed;

import java.util.HashMap;

public final class DebugInfoMapKey extends PlayerInfoKey<HashMap<String, String>> {
    static {
        new DebugInfoMapKey();
    }

    public DebugInfoMapKey() {
        super(new HashMap(), "debug_info_map", (byte) 0);
    }
}
