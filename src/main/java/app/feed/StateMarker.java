package app.feed;

/**
 * Marks a publish page state object held by a state store; it declares no members.
 */
public interface StateMarker extends PartState {
}
