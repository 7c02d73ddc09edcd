package app.feed;

/**
 * The status of a list load after which no further page exists.
 */
public final class NoMoreStatus {
    public static final NoMoreStatus INSTANCE = new NoMoreStatus();
}
