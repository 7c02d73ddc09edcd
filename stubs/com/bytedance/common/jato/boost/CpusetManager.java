// Stand-in for the outside Jato library: binding threads to CPU sets needs its native part,
// which has no library here; these do nothing.
package com.bytedance.common.jato.boost;

public final class CpusetManager {
    private CpusetManager() {
    }

    public static void init() {
    }

    public static void resetCoreBind(int tid) {
    }
}
