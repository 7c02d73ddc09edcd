/*
 * Holds the process-wide boot phase, starting at cold-boot begin, and tests it against the
 * BootState numbers.
 */
package app.feed;

public final class BootStateManager {
    public static int bootState = BootState.COLD_BOOT_BEGIN$72bbac4d;

    public static boolean isColdBootPhase() {
        return bootState == BootState.COLD_BOOT_BEGIN$72bbac4d || bootState == BootState.COLD_BOOT_END$72bbac4d;
    }

    /**
     * True only at the two end phases, 2 or 4; both idle handlers check this before dispatching.
     */
    public static boolean isBootFinished() {
        return bootState == BootState.COLD_BOOT_END$72bbac4d || bootState == BootState.HOT_BOOT_END$72bbac4d;
    }
}
