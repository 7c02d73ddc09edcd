package app.feed;

/**
 * The ul_app_memory_protect experiment: check(v) holds when its stored value is v.
 */
public final class memoryProtectEnabled {
    private memoryProtectEnabled() {
    }

    public static boolean check(int value) {
        return ABTestManager.getInt(true, "ul_app_memory_protect", 0) == value;
    }
}
