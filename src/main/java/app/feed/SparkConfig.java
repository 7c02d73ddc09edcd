package app.feed;

/** The settings the hybrid container is initialised with. */
public interface SparkConfig {
}
