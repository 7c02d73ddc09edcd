/*
 * Holds a single shared string key constant for the feed code.
 */
package app.feed;

public final class AnyIdConstants {
    public static final String ANY_ID = "anyId";
}
