// Stand-in for the outside crash SDK (Npth): adds the scraps (small notes) that its native dumper
// saved in a crash folder to the report. Without the native dumper none are written.
package com.bytedance.crash.dumper;

import org.json.JSONObject;

import java.io.File;

public final class Scraps {
    private Scraps() {
    }

    public static void pushTo(JSONObject report, File dir) {
    }
}
