/*
 * Upload result with a key, a value and an extras map, all mutable.
 */
package app.feed;

import java.util.Map;

public final class UploadImageResult extends JsonValue {
    public String key;
    public String value;
    public Map<String, ? extends Object> extras;
}
