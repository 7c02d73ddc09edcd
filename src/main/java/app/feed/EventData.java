/*
 * Mutable event record, built either by copying every field of an EventDataBuilder or from a
 * bridge timeline alone.
 */
package app.feed;

import org.json.JSONObject;

public final class EventData {
    public String name;
    public String tag;
    public String refId;
    public long timestamp;
    public long duration;
    public JSONObject extraJson;

    /**
     * Copies the builder's values at this moment, so later builder changes do not affect this
     * event, though extraJson is the same object; timeline stays null here.
     */
    public EventData(EventDataBuilder builder) {
        this.name = builder.name;
        this.tag = builder.tag;
        this.refId = builder.refId;
        this.timestamp = builder.timestamp;
        this.duration = builder.duration;
        this.extraJson = builder.extraJson;
    }

    /** The timeline of the bridge call the event is about. */
    public java.util.List<com.bytedance.ies.web.jsbridge2.TimeLineEvent> timeline;

    /**
     * Only timeline is set here; the other fields keep Java defaults, which are null strings and
     * JSON and zero times.
     */
    public EventData(java.util.List<com.bytedance.ies.web.jsbridge2.TimeLineEvent> timeline) {
        this.timeline = timeline;
    }
}
