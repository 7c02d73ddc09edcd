// Stand-in for the outside hybrid container (HybridKit): its server-side settings, one JSON
// object a key. Nothing is fetched in this build, so a key reads null until configs is filled.
package com.bytedance.lynx.hybrid.settings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class HybridSettings {
    public static final HybridSettings INSTANCE = new HybridSettings();
    public static final Map<String, JSONObject> configs = new ConcurrentHashMap<>();

    public static JSONObject getConfig(String key) {
        return configs.get(key);
    }

    public JSONObject get(String key) {
        return configs.get(key);
    }
}
