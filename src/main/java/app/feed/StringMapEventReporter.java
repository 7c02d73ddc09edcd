package app.feed;

import java.util.Map;

public abstract class StringMapEventReporter {
    /**
     * takes an event name and its string payload; subclasses decide where events go.
     */
    public abstract void report(String eventName, Map<String, String> value);
}
