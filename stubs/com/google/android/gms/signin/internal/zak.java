// Stand-in for Google Play services' zak: the sign-in service response; only Play services makes one.
package com.google.android.gms.signin.internal;

import android.os.Parcelable;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zau;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zak extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zak> CREATOR = creator(zak[]::new);

    /** The connection result. */
    public ConnectionResult L;
    /** The account answer. */
    public zau LB;
}
