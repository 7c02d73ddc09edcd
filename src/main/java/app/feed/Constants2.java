package app.feed;

public final class Constants2 {
    /**
     * A shared zero default.
     */
    public static final int DEFAULT_ZERO = 0;
}
