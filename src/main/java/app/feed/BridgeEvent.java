package app.feed;

/**
 * An event a hybrid page sent to the app (or the app to pages), by name, with its parameters
 * and the time it was sent.
 */
public final class BridgeEvent {
    /** The event's name; callers read it as type or name. */
    public final String type;
    public final String name;
    public final long time;
    public final MapReader params;

    public BridgeEvent(String type, long time, MapReader params) {
        this.type = type;
        this.name = type;
        this.time = time;
        this.params = params;
    }
}
