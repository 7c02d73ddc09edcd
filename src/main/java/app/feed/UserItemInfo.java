package app.feed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a single user/creator item parsed from JSON.
 */
public class UserItemInfo extends ItemInfo {

    public String name;
    public String description;
    public String avatarUrl;

    public UserItemInfo() {
    }

    public UserItemInfo(JSONObject jsonObj) {
        super(jsonObj);
    }

    public UserItemInfo(JSONObject jsonObj, JSONObject extras) {
        super(jsonObj, extras);
    }

    @Override
    public void parseFields() throws CloneNotSupportedException, JSONException {
        // Base fields are parsed first.
        super.parseFields();

        final JSONObject obj = json;

        // Name field — prefer "name", fall back to "username"
        if (obj.has("name")) {
            name = obj.optString("name");
        } else if (obj.has("username")) {
            name = obj.optString("username");
        }

        // Avatar URL
        avatarUrl = obj.optString("avatar_url");

        // User description / bio
        description = obj.optString("description");
    }
}
