/*
 * Empty final class; it declares no members at all.
 */
package app.feed;

public final class ReservedPlaceholder2 {
}
