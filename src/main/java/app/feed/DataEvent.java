package app.feed;

/** A named piece of data posted to the data event center. */
public final class DataEvent {
    public final String name;
    public final Object data;

    public DataEvent(String name, Object data) {
        this.name = name;
        this.data = data;
    }
}
