package app.feed;

/**
 * EventParams under the name some event builders give them; append is put.
 */
public class EventMapBuilder extends EventParams {
    public EventMapBuilder append(String key, Object value) {
        put(key, value);
        return this;
    }
}
