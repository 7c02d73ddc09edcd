// Stand-in for the outside privacy-hook SDK: it patches sensitive system API calls at run time to
// watch them. That engine is not rebuilt here; install hooks nothing, and the app runs unwatched.
package common;

public final class HookInstaller {
    private HookInstaller() {
    }

    public static void install() {
    }
}
