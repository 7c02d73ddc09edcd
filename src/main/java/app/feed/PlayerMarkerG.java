/*
 * Declares no members; it is usable only as a type to implement or test.
 */
package app.feed;

public interface PlayerMarkerG {
}
