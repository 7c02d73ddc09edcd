/*
 * Declares no fields or methods, so it carries no state or behavior.
 */
package app.feed;

public final class NearbyEmptyHolder {
}
