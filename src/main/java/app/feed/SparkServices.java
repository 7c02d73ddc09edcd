package app.feed;

/** The services of the hybrid (Spark) container; its settings are null until a host sets them. */
public final class SparkServices {
    public static final Companion Companion = new Companion();
    static final SparkServices instance = new SparkServices();

    public SparkSettings settings;

    public static final class Companion {
        public SparkServices getInstance() {
            return instance;
        }
    }
}
