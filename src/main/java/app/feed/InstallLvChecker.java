package app.feed;

/**
 * Whether the separate video editor app that anchors link to is installed (sent as
 * "is_install_lv" and used to relax the anchor's low-device conditions). The editor app's
 * package is not named anywhere in this build, so it is never reported as installed.
 */
public final class InstallLvChecker {
    private InstallLvChecker() {
    }

    public static boolean isInstalled() {
        return false;
    }
}
