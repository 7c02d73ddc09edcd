// Stand-in for the outside crash SDK's entry point (Npth). It keeps the tags and the attached
// user data that the app hands over for crash reports.
package com.bytedance.crash;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Npth {
    private static final Map<String, String> TAGS = new ConcurrentHashMap<>();
    private static final Map<CrashType, AttachUserData> USER_DATA = new ConcurrentHashMap<>();
    private static volatile String sALogDir;

    private Npth() {
    }

    public static void addTags(Map<? extends String, ? extends String> tags) {
        if (tags == null) {
            return;
        }
        for (Map.Entry<? extends String, ? extends String> e : tags.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                TAGS.put(e.getKey(), e.getValue());
            }
        }
    }

    public static void setAttachUserData(AttachUserData data, CrashType type) {
        if (data != null && type != null) {
            USER_DATA.put(type, data);
        }
    }

    /** Registers the folder of ALog files to collect with crash reports. */
    public static void enableALogCollector(String dir, Object callback, Object fileFinder) {
        sALogDir = dir;
    }
}
