package app.feed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The account a login or bind call answered with: its uid and sec uid, and the raw response
 * json (its "data" carries extras such as bind_prompt).
 */
public class ItemInfo {
    public long uid;
    public String secUid;
    public JSONObject json;
    /** Extra json handed in with the item, if any. */
    public JSONObject extras;

    public ItemInfo() {
    }

    public ItemInfo(JSONObject json) {
        this.json = json;
    }

    public ItemInfo(JSONObject json, JSONObject extras) {
        this.json = json;
        this.extras = extras;
    }

    /** Reads the base fields from json: "uid" and "sec_uid"; fields stay as they are without json or key. */
    public void parseFields() throws CloneNotSupportedException, JSONException {
        if (json == null) {
            return;
        }
        uid = json.optLong("uid", uid);
        secUid = json.optString("sec_uid", secUid);
    }
}
