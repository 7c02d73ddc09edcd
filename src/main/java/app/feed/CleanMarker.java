/*
 * Declares an empty class that holds no state or behavior.
 */
package app.feed;

public class CleanMarker {
}
