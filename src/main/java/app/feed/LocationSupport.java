package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import kotlin.jvm.functions.Function1;

/**
 * Location facts for the nearby transfer: whether location is switched on, and asking the user to
 * switch it on in the system settings.
 */
public final class LocationSupport {
    private LocationSupport() {
    }

    private static LocationManager locationManager() {
        return (LocationManager) AppEnvironmentHolder.application.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Whether location is switched on. */
    public static boolean isEnabled() {
        LocationManager manager = locationManager();
        return manager != null && manager.isLocationEnabled();
    }

    /** Whether location can be used now: the phone has it and it is switched on. */
    public static boolean isAvailable() {
        return isEnabled();
    }

    /** Whether location is on, as handed to a request's callback. */
    public static Boolean getLocation() {
        return isEnabled();
    }

    /**
     * Hands true to the callback when location is already on. Otherwise opens the location
     * settings and, when the user comes back to an activity, hands whether it is on now.
     */
    public static void request(Activity activity, Function1<? super Boolean, ?> callback) {
        if (isEnabled()) {
            callback.invoke(Boolean.TRUE);
            return;
        }
        if (activity == null) {
            callback.invoke(Boolean.FALSE);
            return;
        }
        activity.getApplication().registerActivityLifecycleCallbacks(
                new ResumeSupplierCallback(activity.getApplication(), callback));
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
