// Stand-in for Google Play services' zzs: the Google certificates lookup.
package com.google.android.gms.common;

import android.os.Parcelable;
import android.os.IBinder;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zzs extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzs> CREATOR = creator(zzs[]::new);

    public final String callingPackage;
    public final IBinder callingCertificateBinder;
    public final boolean allowTestKeys;
    public final boolean ignoreTestKeyOverride;

    public zzs(String callingPackage, IBinder callingCertificateBinder, boolean allowTestKeys, boolean ignoreTestKeyOverride) {
        this.callingPackage = callingPackage;
        this.callingCertificateBinder = callingCertificateBinder;
        this.allowTestKeys = allowTestKeys;
        this.ignoreTestKeyOverride = ignoreTestKeyOverride;
    }
}
