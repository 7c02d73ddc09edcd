// Stand-in for the outside player kit's tracer (radar): it records key player steps and groups
// for diagnosis, sent to a transmitter that is not present here; records are dropped.
package com.ss.android.ugc.playerkit.radar;

public class SimRadar {
    public static void keyScan(String module, String step, Object... args) {
    }

    public static void traceGroup(String group) {
    }
}
