/*
 * Holds one LocalTestFeatureFlags instance, built once when the class initializes.
 */
package app.feed;

public final class DebugHelper {
    public static final LocalTestFeatureFlags instance = new LocalTestFeatureFlags((byte) 0);
}
