// Stand-in for the outside system-optimizer library: EnterTransitionCrashOptimizer works around a platform crash through a
// native hook; here it only keeps the context it is given, which callers test to know it is on.
package com.bytedance.sysoptimizer;

import android.content.Context;

public final class EnterTransitionCrashOptimizer {
    public static volatile Context sContext;

    private EnterTransitionCrashOptimizer() {
    }
}
