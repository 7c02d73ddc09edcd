package app.feed;

/**
 * Starts the settings of a pool of the given shape.
 */
public final class ThreadConfigFactory {
    public static ThreadConfigBuilder create(ThreadType type) {
        return new ThreadConfigBuilder(type);
    }

    public static ThreadConfigBuilder newBuilder(ThreadType type) {
        return new ThreadConfigBuilder(type);
    }

    public static ThreadConfig newConfig(ThreadType type) {
        return new ThreadConfigBuilder(type);
    }
}
