package app.feed;

/** A hybrid page session the runtime keeps by page url: it can be closed, or told about a class of event. */
public interface SessionHandle {
    void close();

    <T> void notify(Class<T> clz);
}
