// Stand-in for Google Play services' AppMeasurement (analytics). It records nothing.
package com.google.android.gms.measurement;

public class AppMeasurement {
    /** The argument is the measurement manager that owns this API. */
    public AppMeasurement(Object manager) {
    }
}
