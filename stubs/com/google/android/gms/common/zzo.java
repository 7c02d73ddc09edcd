// Stand-in for Google Play services' zzo: the Google certificates query.
package com.google.android.gms.common;

import android.os.Parcelable;
import android.os.IBinder;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zzo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzo> CREATOR = creator(zzo[]::new);

    public final String callingPackage;
    public final boolean allowTestKeys;
    public final boolean ignoreTestKeyOverride;
    public final IBinder callingContextBinder;
    public final boolean isChimeraPackage;

    public zzo(String callingPackage, boolean allowTestKeys, boolean ignoreTestKeyOverride, IBinder callingContextBinder, boolean isChimeraPackage) {
        this.callingPackage = callingPackage;
        this.allowTestKeys = allowTestKeys;
        this.ignoreTestKeyOverride = ignoreTestKeyOverride;
        this.callingContextBinder = callingContextBinder;
        this.isChimeraPackage = isChimeraPackage;
    }
}
