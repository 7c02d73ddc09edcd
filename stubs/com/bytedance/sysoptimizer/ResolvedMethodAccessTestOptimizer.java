// Stand-in for the outside system-optimizer library: ResolvedMethodAccessTestOptimizer installs a native ART hook, which has no
// library here; hook does nothing.
package com.bytedance.sysoptimizer;

import android.content.Context;

public final class ResolvedMethodAccessTestOptimizer {
    private ResolvedMethodAccessTestOptimizer() {
    }

    public static void hook(Context context) {
    }
}
