/*
 * Holds a single integer default, zero, as a constant.
 */
package app.feed;

public final class OfflineResourceErrorDefaults {
    public static final int DEFAULT_ZERO = 0;
}
