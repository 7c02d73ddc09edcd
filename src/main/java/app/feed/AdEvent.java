package app.feed;

/**
 * An event with a name, the time it happened and its parameters: either sent to web and lynx
 * pages through the bridge (local marks events that stay in the sending page's session), or,
 * created by the ad event factories, logged as an ad event (tag, label and ad extras).
 */
public class AdEvent extends AdEventBuilder {
    public final String name;
    public final long timestamp;
    /** The bridge parameters (BridgeParams, MapReader), or null. */
    public final Object params;
    public boolean local;
    public String sessionId;

    public AdEvent(String name, long timestamp, Object params) {
        super(new Object[0]);
        this.name = name;
        this.timestamp = timestamp;
        this.params = params;
    }

    public String getName() {
        return name;
    }
}
