package app.feed;

/**
 * The adapter the network config hands to Cronet's depend and app-provider managers when the
 * Cronet feature module is installed.
 */
public interface DispatchConfig {
}
