// Stand-in for Google Play services' RootTelemetryConfiguration: telemetry settings sent by Play services.
package com.google.android.gms.common.internal;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class RootTelemetryConfiguration extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RootTelemetryConfiguration> CREATOR = creator(RootTelemetryConfiguration[]::new);

}
