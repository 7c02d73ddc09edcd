package app.feed;

/**
 * Plain stand-in for the yes/no check HeadlessLynxBootstrap consults in headless mode 2; what it
 * checks is unknown, so it answers the absent state (do not skip). The registered int keys
 * "boot_finish_headless_lynx" and "headless_lynxview" (SettingsManager) are not this check: they
 * are ints named for the headless mode itself (which HeadlessModeSetting holds), not a skip flag,
 * and mode 2 may as well wait on project state such as BootStateManager.isBootFinished().
 */
public final class HeadlessGate {
    private HeadlessGate() {
    }

    public static boolean shouldSkip() {
        return false;
    }
}
