// Stand-in for the outside hybrid page framework (Lynx): trace sections, mapped onto the
// platform's systrace sections.
package com.lynx.tasm.base;

import android.os.Trace;

public class TraceEvent {
    /** Begins a section. */
    public static void L(String name) {
        Trace.beginSection(name);
    }

    /** Ends the section begun last. */
    public static void LB(String name) {
        Trace.endSection();
    }
}
