package app.feed;

/**
 * One item of the event log's queue: its type (3 a launch, 11 new device ids, 13 the advertising
 * id, ...) and what it carries.
 */
public class AppLogEvent {
    public final int type;
    public Object payload;
    public String gaid;

    public AppLogEvent(int type) {
        this.type = type;
    }
}
