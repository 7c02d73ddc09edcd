// Stand-in for the switches of the outside Jato performance library that GcBlockerSelector and
// SdkInfo check before they use it: "blocked" (the library is switched off) and "restricted" (it
// may only run in a limited mode). The library's own config sets them; no config exists here, so
// neither is set.
package app.feed;

public final class RuntimeFlags {
    private RuntimeFlags() {
    }

    public static boolean isBlocked() {
        return false;
    }

    public static boolean isRestricted() {
        return false;
    }
}
