package app.feed;

/**
 * Starts the settings of a pool of the given shape.
 */
public final class ExecutorBuilderFactory {
    public static ExecutorBuilder create(ThreadType type) {
        return new ExecutorBuilder(type);
    }

    public static ExecutorBuilder newBuilder(ThreadType type) {
        return new ExecutorBuilder(type);
    }

    /** A fixed pool for FIXED, an IO pool for the network stack's executors. */
    public static ExecutorBuilder build(ExecutorType type) {
        return new ExecutorBuilder(type == ExecutorType.FIXED ? ThreadType.FIXED : ThreadType.IO);
    }
}
