package app.feed;

/** Flags about the state of this process's launch. */
public final class ProcessFlags {
    private ProcessFlags() {
    }

    /** True while the process is in a cold boot, begun or ended, as BootStateManager tracks it. */
    public static boolean isColdBoot() {
        return BootStateManager.isColdBootPhase();
    }
}
