package app.feed;

import org.json.JSONObject;

/**
 * Corrections to a crash report body. While body fixing is on, GwpAsanSettings skips the server's
 * overrides; it is off by default.
 */
public final class CrashBodyFixer {
    private static volatile CrashBodyFixer instance;

    public boolean bodyFixEnabled;

    private CrashBodyFixer() {
    }

    /**
     * Applies the corrections to a crash body's statistics object. No correction is defined in
     * this build, so stats is left as it is.
     */
    public static void fix(JSONObject stats) {
    }

    /**
     * Lazily creates the single shared instance.
     */
    public static CrashBodyFixer getInstance() {
        if (instance == null) {
            synchronized (CrashBodyFixer.class) {
                if (instance == null) {
                    instance = new CrashBodyFixer();
                }
            }
        }
        return instance;
    }
}
