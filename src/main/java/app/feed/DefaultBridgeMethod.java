package app.feed;

/**
 * A bridge method class registered once per process by the bridge component.
 */
public class DefaultBridgeMethod {
}
