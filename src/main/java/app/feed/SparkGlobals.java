package app.feed;

/** Spark's app-wide settings: the component factories pages fall back on, and the launcher set at start. */
public final class SparkGlobals {
    /** Gives the default page handler (its theme is the pages' default theme); null until set. */
    public static SparkComponentFactory factory;
    /** Gives the request handler a page uses when its session holds none; null until set. */
    public static SparkComponentFactory componentFactory;
    /** The launcher the hybrid kit config task installs. */
    public static Object launcher;

    private SparkGlobals() {
    }
}
