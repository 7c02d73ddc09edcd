package app.feed;

/**
 * The empty part state: a publish page part that takes in or hands on nothing uses this one
 * instance. (The empty publish exception is DefaultEmptyState.)
 */
public final class EmptyState implements StateMarker {
    public static final EmptyState INSTANCE = new EmptyState();

    private EmptyState() {
    }
}
