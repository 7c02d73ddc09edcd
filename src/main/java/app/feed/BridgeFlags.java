/*
 * Holds a single mutable static flag, true until a caller sets it.
 */
package app.feed;

public final class BridgeFlags {
    public static boolean enabled = true;
}
