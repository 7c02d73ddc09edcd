package app.feed;

/**
 * Listens on a bridge runtime for the events of the component it was added by.
 */
public class ComponentEventListener implements BridgeListener {
    public ComponentEventListener(SparkComponent component) {
    }
}
