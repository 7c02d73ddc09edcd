// Stand-in for Google Play services' zzad: an analytics event; only Play services makes one.
package com.google.android.gms.measurement.internal;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zzad extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzad> CREATOR = creator(zzad[]::new);

    public String name;

    /** The event name. */
    public final String L() {
        return name;
    }
}
