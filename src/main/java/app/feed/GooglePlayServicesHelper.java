/*
 * Wraps the Google Play services availability check. getAvailabilityCode returns the library's
 * status code, or 1 if the check throws. isAvailable is true only for code 0, the library's
 * success code.
 */
package app.feed;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

public final class GooglePlayServicesHelper {
    public static int getAvailabilityCode(Context context) {
        try {
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context.getApplicationContext());
        }
        catch (Exception e) {
            return 1;
        }
    }

    public static boolean isAvailable(Context context) {
        if (GooglePlayServicesHelper.getAvailabilityCode(context) == 0) {
            return true;
        }
        return false;
    }
}
