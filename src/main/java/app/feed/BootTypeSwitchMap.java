/*
 * Maps each BootType value minus one to the case LaunchStateManager.onLaunchType switches on: cold
 * is 1, warm is 2 and hot is 3. Every other slot stays 0.
 */
package app.feed;

public final class BootTypeSwitchMap {
    public static final int[] map = new int[BootType.values().length];

    static {
        map[BootType.COLD_BOOT - 1] = 1;
        map[BootType.WARM_BOOT - 1] = 2;
        map[BootType.HOT_BOOT - 1] = 3;
    }
}
