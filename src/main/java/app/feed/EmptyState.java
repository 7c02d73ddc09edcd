package app.feed;

/**
 * Publish exception that carries no data of its own.
 */
public final class EmptyState extends PublishException {
    public EmptyState() {
        super((byte) 0);
    }

    public EmptyState(byte marker) {
        super((byte) 0);
    }
}
