package app.feed;

/**
 * DefaultSparkPlugin
 * A LoggingSparkPluginBase without overrides.
 */
public final class DefaultSparkPlugin extends LoggingSparkPluginBase {}
