// Stand-in for Google Play services' zzo: a conditional user property parcel.
package com.google.android.gms.measurement.internal;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zzo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzo> CREATOR = creator(zzo[]::new);

    public zzo(zzo other) {
    }
}
