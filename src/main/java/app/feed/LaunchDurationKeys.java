/*
 * Defines LAUNCH_DURATION as the constant field "launchduration"; a "splash_ad_id" field is also
 * constructed in the static block.
 */
package app.feed;

public final class LaunchDurationKeys extends AdEventKeysBase {
    public static final AdEventKey<String, String> LAUNCH_DURATION;

    static {
        new ConstantField<>("splash_ad_id", true, null);
        LAUNCH_DURATION = new ConstantField<>("launchduration", true, null);
    }
}
