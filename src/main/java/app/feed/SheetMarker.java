/*
 * Empty marker interface with no members.
 */
package app.feed;

public interface SheetMarker {
}
