package app.feed;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

/**
 * The Play services availability checks the Google API clients make. Play services are never
 * present here, so no update ever finishes either.
 */
public class AvailabilityChecker extends GoogleApiAvailability {
    public static final AvailabilityChecker instance = new AvailabilityChecker();

    /**
     * Waits for a Play services update to finish, then runs onUpdated. No update comes, so
     * onUpdated never runs and nothing is registered.
     */
    public void zaa(Context context, ResultAction onUpdated) {
    }
}
