package app.feed;

/**
 * DefaultSparkPlugin
 * A SparkPluginCore without overrides.
 */
public final class DefaultSparkPlugin extends SparkPluginCore {}
