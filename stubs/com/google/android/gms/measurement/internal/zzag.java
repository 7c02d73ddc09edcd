// Stand-in for Google Play services' zzag: an analytics event parcel.
package com.google.android.gms.measurement.internal;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zzag extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzag> CREATOR = creator(zzag[]::new);

}
