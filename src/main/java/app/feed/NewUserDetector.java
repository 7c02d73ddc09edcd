package app.feed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Tells whether this is a new user: the app has not been launched on this install before. The
 * first check marks the install as launched, so the answer stays true for the rest of this
 * process and false from the next launch on.
 */
public final class NewUserDetector {
    private static Boolean newUser;
    /** The answer once checked (false before). */
    public static volatile boolean isNewUser;

    public static void check() {
        check(AppEnvironmentHolder.application);
    }

    public static synchronized void check(Context context) {
        if (newUser != null || context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("new_user_detector", Context.MODE_PRIVATE);
        newUser = !prefs.getBoolean("launched", false);
        isNewUser = newUser;
        if (newUser) {
            prefs.edit().putBoolean("launched", true).apply();
        }
    }

    public static Boolean isNewUser() {
        check();
        return newUser != null && newUser;
    }
}
