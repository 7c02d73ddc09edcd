/*
 * Reads boolean flags from the "google_ads_flags" preferences file of the Google Play services
 * package, opened once in the constructor through a package context. getFlag answers false
 * whenever that file could not be opened or a read throws.
 */
package app.feed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

public final class AdsFlagsReader {
    public SharedPreferences prefs;

    public AdsFlagsReader(Context context) {
        SharedPreferences sharedPreferences = null;
        try {
            try {
                // Flags 3 is CONTEXT_INCLUDE_CODE plus CONTEXT_IGNORE_SECURITY; if the package is
                // missing, prefs stays null.
                Context gmsContext = context.createPackageContext("com.google.android.gms", 3);
                if (gmsContext != null) {
                    sharedPreferences = gmsContext.getSharedPreferences("google_ads_flags", 0);
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
            this.prefs = sharedPreferences;
        } catch (Throwable unused) {
            this.prefs = null;
        }
    }

    public final boolean getFlag(String key) {
        try {
            if (this.prefs == null) {
                return false;
            }
            return this.prefs.getBoolean(key, false);
        } catch (Throwable unused) {
            return false;
        }
    }
}
