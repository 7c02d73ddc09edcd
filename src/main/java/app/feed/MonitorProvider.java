package app.feed;

/**
 * The monitor a hybrid page reports through, as HybridProvider.getMonitor hands it out. No caller
 * reads anything from it yet.
 */
public interface MonitorProvider {
}
