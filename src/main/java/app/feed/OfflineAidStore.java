/*
 * Keeps one list of aids per offline source type in a Keva key-value store, each list saved as a
 * single string under the key chosen by getKeyByType. addAid and removeAid load the string, split
 * it with StringListUtils, edit the list and join it back. Types without a key return null on load
 * and are ignored on save.
 */
package app.feed;

import com.bytedance.keva.Keva;

import java.util.ArrayList;
import java.util.List;

public final class OfflineAidStore {
    public static final OfflineAidStore instance = new OfflineAidStore();
    /**
     * getValue() is cast to Keva on each access, so the lazy value must produce a Keva instance.
     */
    public static final LazyValue kevaLazy = LazyFactory.create(StringTable.getArray(822));

    public static Keva getKeva() {
        Object value = kevaLazy.getValue();
        return (Keva) value;
    }

    public static String getString(String key) {
        // A missing key reads as an empty string.
        return getKeva().getString(key, "");
    }

    public static void storeString(String key, String value) {
        Keva keva = getKeva();
        // Null is stored as an empty string, so getString cannot tell a cleared list from an
        // absent one.
        if (value == null) {
            value = "";
        }
        keva.storeString(key, value);
    }

    public static void setFlag(String key) {
        getKeva().storeBoolean(key, true);
    }

    public static boolean getFlag(String key) {
        return getKeva().getBoolean(key, false);
    }

    /**
     * Only these five type names have a key; null and any other name give null.
     */
    public static String getKeyByType(String type) {
        if (type == null) return null;
        switch (type) {
            case "nearby_share":
                return "key_offline_aids_of_nearby_share";
            case "reuse_video_record":
                return "key_aids_of_reuse";
            case "reuse_video_record_in_offline":
                return "key_aids_of_reuse_in_offline";
            case "silent_download":
                return "key_offline_aids_of_silent_download";
            case "history_video":
                return "key_offline_aids_of_history_videos";
            default:
                return null;
        }
    }

    public static String loadAidsJson(String type) {
        String key = getKeyByType(type);
        if (key == null) {
            return null;
        }
        return getString(key);
    }

    public static void saveAidsJson(String json, String type) {
        String key = getKeyByType(type);
        if (key == null) {
            return;
        }
        storeString(key, json);
    }

    public static void addAid(String aid, String type) {
        // Each aid is stored at most once: a duplicate or empty id leaves the stored string
        // unchanged. Example: a stored list of a and b plus addAid of c writes the joined list a,
        // b, c.
        if (aid == null || aid.length() == 0) {
            return;
        }
        String json = loadAidsJson(type);
        ArrayList<String> list = StringListUtils.split(json);
        if (list.contains(aid)) {
            return;
        }
        list.add(aid);
        String joined = StringListUtils.join(list);
        saveAidsJson(joined, type);
    }

    public static void removeAid(String aid, String type) {
        if (aid == null || aid.length() == 0) {
            return;
        }
        String json = loadAidsJson(type);
        ArrayList<String> list = StringListUtils.split(json);
        // Removes one matching entry, and writes back only when the aid was present.
        if (list.contains(aid)) {
            list.remove(aid);
            String joined = StringListUtils.join(list);
            saveAidsJson(joined, type);
        }
    }

    /**
     * Replaces the whole stored list for the type.
     */
    public static void saveAidList(ArrayList<String> aids, String type) {
        String joined = StringListUtils.join(aids);
        saveAidsJson(joined, type);
    }

    public final ArrayList<String> dedupAids(ArrayList<String> aids) {
        ArrayList<String> result = new ArrayList<>();
        if (aids == null || aids.isEmpty()) {
            return result;
        }
        // Each element is used as a type name, not as an aid: the stored lists of those types are
        // merged, then duplicates are removed by ListUtils.distinct.
        for (String ref : aids) {
            ArrayList<String> split = StringListUtils.split(loadAidsJson(ref));
            result.addAll(split);
        }
        List<String> distinct = ListUtils.distinct(result);
        return new ArrayList<>(distinct);
    }
}
