// Stand-in for the outside crash SDK (Npth): the kinds of crash it reports.
package com.bytedance.crash;

import java.util.Locale;

public enum CrashType {
    LAUNCH, JAVA, NATIVE, ANR, ENSURE, NATIVE_CUSTOMIZE, ALL;

    /** The name the crash server knows the type by. */
    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
