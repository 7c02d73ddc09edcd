// Stand-in for Google Play services' GoogleApiAvailability. Play services are never present
// here: every check answers SERVICE_MISSING (1), and there is nothing the user can do about it.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

public class GoogleApiAvailability {
    /** The shared instance. */
    public static final GoogleApiAvailability zab = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return zab;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return 1;
    }

    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return 1;
    }

    public boolean isUserResolvableError(int errorCode) {
        return false;
    }

    /** Nothing to show: no error here is user-resolvable. */
    public void showErrorNotification(Context context, int errorCode) {
    }

    /** No resolution exists without Play services. */
    public Intent getErrorResolutionIntent(Context context, int errorCode, String trackingSource) {
        return null;
    }

    /** The error dialog; without Play services there is none to offer. */
    public static Dialog zaa(Activity activity, int errorCode, Object redirect, Object cancelListener) {
        return null;
    }

    /** Shows a dialog built for a Play services error under the given tag. */
    public static void zaa(Activity activity, Dialog dialog, String tag, Object cancelListener) {
        dialog.show();
    }
}
