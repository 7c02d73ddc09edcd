package app.feed;

/**
 * Listens on a bridge runtime for the component it was added by.
 */
public class ComponentStateListener implements BridgeListener {
    public ComponentStateListener(SparkComponent component) {
    }
}
