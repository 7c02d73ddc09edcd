package app.feed;

/**
 * Observes the JS bridge; the shared empty observers are used when nobody needs to.
 */
public interface BridgeObserver {
}
