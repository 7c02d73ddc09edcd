package app.feed;

import org.json.JSONObject;

/** Reads a hybrid config from its synced text. */
public final class HybridConfigHolder {
    private HybridConfigHolder() {
    }

    /** The config the text holds as a JSON object; null for a null text or one that is no JSON object. */
    public static JSONObject parse(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return null;
        }
    }
}
