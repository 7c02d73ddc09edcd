package app.feed;

/** Size in bytes of the small-image disk cache; the profile image cache has the same size. */
public final class SmallCacheSize {
    private static final long SIZE = 10L * 1048576;

    private SmallCacheSize() {
    }

    public static long get() {
        return SIZE;
    }
}
