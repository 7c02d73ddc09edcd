package app.feed;

/**
 * The launcher the hybrid kit config task installs in SparkGlobals: pages open through
 * SparkLauncher's shared steps.
 */
public final class DefaultSparkLauncher {
}
