package app.feed;

/** Something that gathers its request's timing and metrics when asked. */
public interface Collectable {
    void doCollect();
}
