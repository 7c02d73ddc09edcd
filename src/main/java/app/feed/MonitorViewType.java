package app.feed;

/**
 * The kind of container a monitored view session watches; typeName is what the page context
 * records as the container type.
 */
public class MonitorViewType {
    public final String typeName;

    public MonitorViewType(String typeName) {
        this.typeName = typeName;
    }
}
