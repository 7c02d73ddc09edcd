package app.feed;

import android.text.TextUtils;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Precise exposure of the config center's experiments. An item of a fetched config may carry the
 * version id (vid) of the experiment it belongs to. The manager knows the vids of the last fetch,
 * and its store keeps the vids exposed so far: for every user under "__exposed_vids", and for one
 * user under "{__exposed_vids_for_current_user}_{uid}". Applying a fetch drops the stored vids
 * that the fetch no longer carries.
 */
public final class ConfigReloader {
    /** vid to key of the last fetch's items that were taken up; the apply clears it first. */
    public static final Map<String, String> knownKeys = new ConcurrentHashMap<>();

    /** vid to key of the last fetch's experiment items (type "1"). */
    public static final Map<String, String> vidToKey = new ConcurrentHashMap<>();

    /** The exposed vid lists. */
    public static final Keva store = KevaImpl.getRepo("precise_exposure_repo", 1);

    private ConfigReloader() {
    }

    /**
     * The value of data[key] is taken up: its vid, when it has one, stays known, so that the
     * stored exposures of that vid are kept.
     */
    public static void reloadKey(JsonObject data, String key) {
        JsonElement item = data.get(key);
        if (!(item instanceof JsonObject)) {
            return;
        }
        JsonElement vid = ((JsonObject) item).get("vid");
        if (vid == null || !vid.isJsonPrimitive()) {
            return;
        }
        String vidStr = vid.getAsString();
        if (!TextUtils.isEmpty(vidStr)) {
            knownKeys.put(vidStr, key);
        }
    }
}
