// Stand-in for Google Play services' zzj: the connection info sent by Play services after binding.
package com.google.android.gms.common.internal;

import android.os.Parcelable;
import android.os.Bundle;
import com.google.android.gms.common.Feature;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zzj extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzj> CREATOR = creator(zzj[]::new);

    public final Bundle L;
    public final Feature[] features;
    public final int connectionStatus;
    public final ConnectionTelemetryConfiguration LBL;

    public zzj(Bundle L, Feature[] features, int connectionStatus, ConnectionTelemetryConfiguration LBL) {
        this.L = L;
        this.features = features;
        this.connectionStatus = connectionStatus;
        this.LBL = LBL;
    }
}
