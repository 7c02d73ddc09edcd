/*
 * Final class with no members, holding no state and doing nothing.
 */
package app.feed;

public final class NearbyPlaceholder {
}
