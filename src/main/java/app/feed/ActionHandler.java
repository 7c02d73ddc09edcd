/*
 * Marker interface that adds no members of its own to BridgeCallbackExtra.
 */
package app.feed;

public interface ActionHandler extends BridgeCallbackExtra {
}
