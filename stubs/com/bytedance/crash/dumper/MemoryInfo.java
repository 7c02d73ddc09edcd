// Stand-in for the outside crash SDK (Npth): adds the memory figures that its native dumper saved
// in a crash folder to the report. Without the native dumper no such file is written, so nothing
// is added. L is the shrunk name of load.
package com.bytedance.crash.dumper;

import org.json.JSONObject;

import java.io.File;

public final class MemoryInfo {
    private MemoryInfo() {
    }

    public static void load(JSONObject report, File dir) {
    }

    public static void L(JSONObject report, File dir) {
        load(report, dir);
    }
}
