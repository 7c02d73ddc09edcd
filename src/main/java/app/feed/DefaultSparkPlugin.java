package app.feed;

/**
 * DefaultSparkPlugin
 * A SparkPluginBase2 without overrides.
 */
public final class DefaultSparkPlugin extends SparkPluginBase2 {}
