// Stand-in for the outside system-optimizer library: the input-ANR optimisation is a native hook
// on the input dispatcher, which has no library here; starting it does nothing.
package com.bytedance.sysoptimizer;

import android.content.Context;

public final class InputAnrOpt {
    private InputAnrOpt() {
    }

    public static void inputAnrOptStart(Context context, int level, int mode, boolean enable, int threshold) {
    }
}
