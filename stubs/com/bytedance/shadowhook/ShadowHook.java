// Stand-in for the outside ShadowHook inline-hook library. Hooking needs its native part, which
// has no library here, so init reports failure (-1) and callers skip what depends on it.
package com.bytedance.shadowhook;

public final class ShadowHook {
    public static final int defaultMode = 0;
    public static final LibLoader defaultLibLoader = null;

    /** Loads the library's native part by name. */
    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private ShadowHook() {
    }

    public static int init(Object options) {
        return -1;
    }
}
