// Stand-in for the outside crash SDK (Npth): the header of a crash report, a JSON object of the
// device, the process and the crash. `L` and `json` are the same object under the shrunk and
// the plain name.
package com.bytedance.crash.entity;

import android.os.Build;

import com.bytedance.crash.CrashType;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public final class Header {
    public final JSONObject json;
    public final JSONObject L;
    /** Clock ticks per second at launch; 0 when unknown, as it is without the native library. */
    public long jiffy;

    private Header(JSONObject json) {
        this.json = json;
        this.L = json;
    }

    /**
     * A header for a crash of the session, with its start and crash times and pid. The crash folder
     * is not carried: the key the SDK sends it under is not in this program.
     */
    public static Header create(Object sessionInfo, long startTime, long crashTime, CrashType type, int pid,
                                File directory) {
        Header header = L(sessionInfo, crashTime, type, pid);
        try {
            header.json.put("app_start_time", startTime);
        } catch (JSONException e) {
            // the values are plain numbers and strings
        }
        return header;
    }

    /**
     * The device part of the header. The OS level, device model and maker are not carried: the keys
     * the SDK sends them under are not in this program.
     */
    public static Header L(Object sessionInfo, long time, CrashType type, int pid) {
        JSONObject json = new JSONObject();
        try {
            json.put("crash_type", type == null ? null : type.getName());
            json.put("crash_time", time);
            json.put("pid", pid);
            json.put("os", "Android");
            json.put("os_version", Build.VERSION.RELEASE);
            json.put("device_brand", Build.BRAND);
            json.put("cpu_abi", Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "");
        } catch (JSONException e) {
            // the values are plain numbers and strings
        }
        return new Header(json);
    }
}
