/*
 * Makes sure location services are on for an activity and reports through a Boolean callback. If
 * GPS or network location is already enabled the answer is true at once, and a destroyed or
 * finishing activity gets false. Otherwise it opens the system location settings with a
 * ResumeSupplierCallback registered on the application.
 */
package app.feed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocationChecker {

    public static final LazyValue locationManagerLazy;

    static {
        locationManagerLazy = LazyFactory.create(LazyInitializers.get(165));
    }

    public static void requestLocationEnable(Activity activity, Function1<? super Boolean, Unit> function) {
        if (isLocationEnabled()) {
            function.invoke(true);
            return;
        }
        if (activity.isDestroyed() || activity.isFinishing()) {
            function.invoke(false);
            return;
        }
        Application application = activity.getApplication();
        ResumeSupplierCallback callback = new ResumeSupplierCallback(application, function);
        // Registered before the launch so it is active when the user comes back to the app. If the
        // launch throws, false is reported directly.
        application.registerActivityLifecycleCallbacks(callback);
        try {
            Intent settingsIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
            activity.startActivityForResult(settingsIntent, 1);
        } catch (Exception e) {
            function.invoke(false);
        }
    }

    public static boolean isLocationEnabled() {
        LocationManager manager = (LocationManager) locationManagerLazy.getValue();
        if (manager != null) {
            // Either provider being enabled is enough. A null manager counts as off.
            return manager.isProviderEnabled("gps") || manager.isProviderEnabled("network");
        }
        return false;
    }

}
