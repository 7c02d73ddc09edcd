package app.feed;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * The config holder a sim player makes for itself (SimPlayerBase) and hands to its engine: it keeps
 * one JSON settings object per request id, made on the first ask, so what prepare puts in it
 * (such as "simplayer_prepare_begin") can be read back by the engine under the same id. An empty
 * id keeps nothing and gives null.
 */
public final class ConfigHolderImpl implements ConfigHolder {
    public final ConcurrentHashMap<String, JSONObject> configs = new ConcurrentHashMap<>();

    @Override
    public JSONObject getConfig(String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return null;
        }
        return configs.computeIfAbsent(requestId, id -> new JSONObject());
    }
}
