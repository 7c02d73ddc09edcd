// Stand-in for Google Play services' zau: the account answer of the sign-in service; only Play services makes one.
package com.google.android.gms.common.internal;

import android.os.Parcelable;
import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zau extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zau> CREATOR = creator(zau[]::new);

    /** The connection result. */
    public ConnectionResult L;
    /** saveDefaultAccount. */
    public boolean LB;
    /** isFromCrossClientAuth. */
    public boolean LBL;

    /** The account accessor; none exists without Play services. */
    public final <T> T L() {
        return null;
    }
}
