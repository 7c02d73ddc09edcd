/*
 * Serializes draft description info to JSON with the shared Gson and stores it under
 * key_draft_info.
 */
package app.feed;

import com.ss.android.ugc.aweme.utils.GsonHolder;

import java.util.HashMap;
import java.util.Map;

public final class DraftInfoParams {
    public static Map<String, Object> toDraftInfoMap(DraftsDescInfo draftsDescInfo) {
        Map<String, Object> params = new HashMap<>();
        String json;
        if (draftsDescInfo == null
                || (json = GsonHolder.getInstance().getGson().toJson(draftsDescInfo)) == null) {
            // A null info, or a null JSON result, falls back to the JSON text {} so the key is
            // always present.
            json = "{}";
        }
        params.put("key_draft_info", json);
        return params;
    }
}
