// Stand-in for Google Play services' zaa: a sign-in service answer; only Play services makes one.
package com.google.android.gms.signin.internal;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zaa extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zaa> CREATOR = creator(zaa[]::new);

}
