package app.feed;

/**
 * Switch LynxContainerView reads before loading a page: while it is false the shared spark
 * launcher (SparkRuntimeGlobals.launcher) is launched first. Off until set.
 */
public final class SparkFlags {
    public static volatile boolean enabled;

    private SparkFlags() {
    }
}
