/*
 * Fills in a readable recommendation reason for matched friends by replacing the {0} placeholder
 * with a name found by hashed phone number. Lists of maps are changed in place: a format_reason
 * entry is added next to the reason under matched_friend.external_recommend_reason, and the name
 * comes from the settings items map. JSON arrays get the same key, but the name comes from
 * ProfileRecommendHelper.getEntryValue. Both paths return at once when the settings items map is
 * empty.
 */
package app.feed;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FriendRecommendFilter implements RecommendListCallback {
    public static final FriendRecommendFilter INSTANCE = new FriendRecommendFilter();

    @Override
    public final void onListLoaded(List<? extends Map<String, Object>> list) {
        if (list != null && !list.isEmpty()) {
            if (ProfileRecommendHelper.getSettings().getItemsMap().isEmpty()) {
                return;
            }
            if (list != null && !list.isEmpty()) {
                Map<String, ContactReadItem> map = ProfileRecommendHelper.getSettings().getItemsMap();
                // Each level of nesting sets a value of the wrong type to null, so an entry that
                // is missing a level, or has a non-string hash or reason, is left unchanged.
                for (Map<String, Object> map2 : list) {
                    if (map2 != null) {
                        Object obj = map2.get("matched_friend");
                        if (!(obj instanceof Map)) {
                            obj = null;
                        }
                        Map map3 = (Map) obj;
                        if (map3 != null) {
                            Object obj2 = map3.get("external_recommend_reason");
                            // The reason map must be mutable because format_reason is written back
                            // into it; an immutable map is treated as absent.
                            if (!kotlin.jvm.internal.TypeIntrinsics.isMutableMap(obj2)) {
                                obj2 = null;
                            }
                            Map map4 = (Map) obj2;
                            if (map4 != null) {
                                Object obj3 = map4.get("hashed_phone_number");
                                if (!(obj3 instanceof String)) {
                                    obj3 = null;
                                }
                                CharSequence charSequence = (String) obj3;
                                // An empty hash is skipped along with a missing one, so the
                                // settings lookup never uses an empty key.
                                if (charSequence != null && charSequence.length() > 0) {
                                    Object obj4 = map4.get("reason");
                                    if (!(obj4 instanceof String)) {
                                        obj4 = null;
                                    }
                                    String reason = (String) obj4;
                                    // Example: the reason "{0} joined" with the stored name "N"
                                    // for the hash gives format_reason "N joined"; a reason
                                    // without {0} gets no format_reason.
                                    if (reason != null && StringSearchKt.containsText((CharSequence) reason, (CharSequence) "{0}", false)) {
                                        ContactReadItem contactEntry = map.get(charSequence);
                                        if (contactEntry != null) {
                                            String name = contactEntry.name;
                                            // An entry with no name, or an empty one, adds
                                            // nothing, so on this path format_reason appears only
                                            // after a real substitution.
                                            if (name != null && name.length() > 0) {
                                                map4.put("format_reason", StringReplaceKt.replace(reason, "{0}", name, false));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onJsonLoaded(JSONArray jSONArray) {
        // This path does not test for {0} before replacing, and it skips the element only when
        // getEntryValue returns null.
        try {
            if (ProfileRecommendHelper.getSettings().getItemsMap().isEmpty()) {
                return;
            }
            if (jSONArray.length() == 0) {
                return;
            }
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                if (jSONObject != null) {
                    // getJSONObject and getString throw on missing keys, so a bad element is
                    // logged and the loop goes on to the next one instead of stopping.
                    try {
                        JSONObject jSONObject2 = jSONObject.getJSONObject("matched_friend");
                        if (jSONObject2 != null) {
                            JSONObject jSONObject3 = jSONObject2.getJSONObject("external_recommend_reason");
                            String string = jSONObject3.getString("reason");
                            String string2 = ProfileRecommendHelper.getEntryValue(jSONObject3.getString("hashed_phone_number"));
                            if (string2 != null) {
                                jSONObject3.put("format_reason", StringReplaceKt.replace(string, "{0}", string2, false));
                            }
                        }
                    } catch (Throwable e) {
                        ErrorLogger.log(e);
                    }
                }
            }
        } catch (Throwable th) {
            // Failures outside the per-element guard, such as a null array or a failing settings
            // read, propagate unchanged through rethrow.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
