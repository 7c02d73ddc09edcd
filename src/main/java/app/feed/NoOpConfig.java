/*
 * EmptyConfigMarker implementation with no members.
 */
package app.feed;

public final class NoOpConfig implements EmptyConfigMarker {
}
