package app.feed;

/**
 * The services of the hybrid (Spark) container. Nothing in this program sets its settings, so they
 * read null.
 */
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
