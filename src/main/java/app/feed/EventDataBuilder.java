/*
 * Mutable field holder whose values EventData's builder constructor copies.
 */
package app.feed;

import org.json.JSONObject;

public final class EventDataBuilder {
    public String name;
    public String tag;
    public String refId;
    public long timestamp;
    public long duration;
    public JSONObject extraJson;
}
