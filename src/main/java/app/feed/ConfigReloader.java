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

    /** vid to key of exposures seen since the last commit and not yet stored. */
    public static final Map<String, String> pendingEntries = new ConcurrentHashMap<>();

    /** The exposed vids joined with commas, as last published. */
    private static final UserPrefs userPrefs = new UserPrefs();

    /**
     * data[key] is not taken up here (it has no type, or an object type that the settings apply
     * reads as a whole), so its vid is not kept by this pass.
     */
    public static void skipKey(JsonObject data, String key) {
    }

    public static UserPrefs getUserPrefs() {
        return userPrefs;
    }

    /**
     * The vids exposed so far, as stored for every user (the list a commit adds to, and which the
     * apply prunes together with the current user's list).
     */
    public static java.util.List<String> getExposedVids() {
        return java.util.Arrays.asList(store.getStringArray("__exposed_vids", new String[0]));
    }

    /**
     * A synced config changed (ConfigCacheSyncer): the exposures seen under the old values are stored
     * now, so the next pass starts from the new config.
     */
    public static void reload() {
        commitExposed();
    }

    /** Adds the pending exposures to the stored list and forgets them. */
    public static void commitExposed() {
        if (pendingEntries.isEmpty()) {
            return;
        }
        java.util.LinkedHashSet<String> vids = new java.util.LinkedHashSet<>();
        java.util.Collections.addAll(vids, store.getStringArray("__exposed_vids", new String[0]));
        vids.addAll(pendingEntries.keySet());
        pendingEntries.clear();
        store.storeStringArray("__exposed_vids", vids.toArray(new String[0]));
    }

    /** Holds the published list of exposed vids. */
    public static final class UserPrefs {
        private volatile String value;

        public void setValue(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
