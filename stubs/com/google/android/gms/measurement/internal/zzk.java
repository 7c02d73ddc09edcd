// Stand-in for Google Play services' zzk: the app info sent with each analytics call.
package com.google.android.gms.measurement.internal;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zzk extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzk> CREATOR = creator(zzk[]::new);

    public final String appId;
    public final String applicationId;
    public final String appVersion;
    public final long localVersion;
    public final String lastStoredAppVersion;
    public final long gmpVersion;
    public final long packageHash;
    public final String healthValue;
    public final boolean measurementEnabled;
    public final boolean notPaused;
    public final String instanceId;
    public final long dynamiteVersion;
    public final long firstOpenTime;
    public final int versionCode;
    public final boolean adIdCollectionEnabled;
    public final boolean ssaidCollectionEnabled;
    public final boolean deferredCollection;
    public final String secondaryAppId;

    public zzk(String appId, String applicationId, String appVersion, long localVersion, String lastStoredAppVersion, long gmpVersion, long packageHash, String healthValue, boolean measurementEnabled, boolean notPaused, String instanceId, long dynamiteVersion, long firstOpenTime, int versionCode, boolean adIdCollectionEnabled, boolean ssaidCollectionEnabled, boolean deferredCollection, String secondaryAppId) {
        this.appId = appId;
        this.applicationId = applicationId;
        this.appVersion = appVersion;
        this.localVersion = localVersion;
        this.lastStoredAppVersion = lastStoredAppVersion;
        this.gmpVersion = gmpVersion;
        this.packageHash = packageHash;
        this.healthValue = healthValue;
        this.measurementEnabled = measurementEnabled;
        this.notPaused = notPaused;
        this.instanceId = instanceId;
        this.dynamiteVersion = dynamiteVersion;
        this.firstOpenTime = firstOpenTime;
        this.versionCode = versionCode;
        this.adIdCollectionEnabled = adIdCollectionEnabled;
        this.ssaidCollectionEnabled = ssaidCollectionEnabled;
        this.deferredCollection = deferredCollection;
        this.secondaryAppId = secondaryAppId;
    }
}
