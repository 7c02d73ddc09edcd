// Stand-in for the outside system-optimizer library: ResolveMethodOptimizer installs a native ART hook, which has no
// library here; hook does nothing.
package com.bytedance.sysoptimizer;

import android.content.Context;

public final class ResolveMethodOptimizer {
    private ResolveMethodOptimizer() {
    }

    public static void hook(Context context) {
    }
}
