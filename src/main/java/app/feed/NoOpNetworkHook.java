/*
 * Declares no members and only supplies a ProfileStateMarker instance.
 */
package app.feed;

public final class NoOpNetworkHook implements ProfileStateMarker {
}
