/*
 * Holds a single mutable static int, defaultState, which starts at 1.
 */
package app.feed;

public final class AdWebConstants {
    public static int defaultState = 1;
}
