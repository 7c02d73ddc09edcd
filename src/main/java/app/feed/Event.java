package app.feed;

/**
 * A named event as its sinks receive it, with the data it was posted with (null when none).
 */
public class Event {
    public final String name;
    public final MapReader params;

    public Event(String name, MapReader params) {
        this.name = name;
        this.params = params;
    }
}
