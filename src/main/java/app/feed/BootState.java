/*
 * Int constants stand in for an enum of four boot phases, numbered 1 to 4: cold begin, cold end,
 * hot begin and hot end. BootStateManager holds the current phase, and Lego.dispatchBootTasks
 * moves a begin phase to its end phase.
 */
package app.feed;

public final class BootState {
    public static final int COLD_BOOT_BEGIN$72bbac4d;
    public static final int COLD_BOOT_END$72bbac4d;
    public static final int HOT_BOOT_BEGIN$72bbac4d;
    public static final int HOT_BOOT_END$72bbac4d;
    public static final int[] VALUES;
    /** COLD_BOOT_BEGIN$72bbac4d under its plain name. */
    public static final int COLD_BOOT_BEGIN = 1;

    static {
        COLD_BOOT_BEGIN$72bbac4d = 1;
        COLD_BOOT_END$72bbac4d = 2;
        HOT_BOOT_BEGIN$72bbac4d = 3;
        HOT_BOOT_END$72bbac4d = 4;
        VALUES = new int[]{COLD_BOOT_BEGIN$72bbac4d, COLD_BOOT_END$72bbac4d, HOT_BOOT_BEGIN$72bbac4d, HOT_BOOT_END$72bbac4d};
    }

    /**
     * Returns a clone of VALUES, so callers cannot change the shared array.
     */
    public static int[] values$75725439() {
        return (int[]) VALUES.clone();
    }

    protected BootState() {
    }
}
