// Stand-in for the outside lock-optimisation library: its work is a native hook, and callers
// reach it only after its native library loaded; here it does nothing.
package com.bytedance.otis.opt;

public final class LockOpt {
    private LockOpt() {
    }

    public static void lockOpt() {
    }
}
