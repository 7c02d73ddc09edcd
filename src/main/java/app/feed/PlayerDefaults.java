/*
 * Class-wide mutable static defaults for mode and limit, with no instance state.
 */
package app.feed;

public final class PlayerDefaults {

    public static int defaultMode = 1;

    public static int defaultLimit = 10;
}
