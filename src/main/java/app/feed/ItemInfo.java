package app.feed;

import org.json.JSONObject;

/**
 * The account a login or bind call answered with: its uid and sec uid, and the raw response
 * json (its "data" carries extras such as bind_prompt).
 */
public class ItemInfo {
    public long uid;
    public String secUid;
    public JSONObject json;
}
