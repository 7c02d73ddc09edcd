package app.feed;

import org.json.JSONObject;

/**
 * Plain stand-in for the crash SDK's stats fixer: its corrections are the SDK's own, so the stats
 * are left as they are.
 */
public final class CrashBodyFixer {
    private CrashBodyFixer() {
    }

    public static void fix(JSONObject stats) {
    }
}
