/*
 * Marker interface that adds nothing to Releasable, so implementers need only its methods.
 */
package app.feed;

public interface BridgeCallbackExtra extends Releasable {
}
