// Stand-in for Google Play services' zai: a sign-in service request; only Play services makes one.
package com.google.android.gms.signin.internal;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zai extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zai> CREATOR = creator(zai[]::new);

}
