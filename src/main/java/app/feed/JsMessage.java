package app.feed;

import com.bytedance.ies.web.jsbridge2.TimeLineEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * A call from the page to a bridge method, as MessageBuilder set it up, with the timeline of its
 * handling.
 */
public final class JsMessage {
    public final String callbackId;
    public final String callbackKey;
    public final String sessionId;
    public final String name;
    public final String extra;
    public final String params;
    public final String namespace;
    public final Boolean streaming;
    public final List<TimeLineEvent> events = new ArrayList<>();

    public JsMessage(MessageBuilder builder, byte unused) {
        this.callbackId = builder.callbackId;
        this.callbackKey = builder.callbackKey;
        this.sessionId = builder.sessionId;
        this.name = builder.name;
        this.extra = builder.extra;
        this.params = builder.params;
        this.namespace = builder.namespace;
        this.streaming = builder.streaming;
    }
}
