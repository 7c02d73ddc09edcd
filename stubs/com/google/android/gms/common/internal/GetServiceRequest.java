// Stand-in for Google Play services' GetServiceRequest: a request to bind a Play services API.
package com.google.android.gms.common.internal;

import android.os.Parcelable;
import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class GetServiceRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GetServiceRequest> CREATOR = creator(GetServiceRequest[]::new);

    public final int LBL;
    public final int LC;
    public final int LCC;
    public final String LCCII;
    public final IBinder LCI;
    public final Scope[] LD;
    public final Bundle LF;
    public final Account LFF;
    public final Feature[] LFFFF;
    public final Feature[] LFFL;
    public final boolean LFFLLL;
    public final int LFI;
    public final boolean LFLL;
    public final String LI;

    public GetServiceRequest(int LBL, int LC, int LCC, String LCCII, IBinder LCI, Scope[] LD, Bundle LF, Account LFF, Feature[] LFFFF, Feature[] LFFL, boolean LFFLLL, int LFI, boolean LFLL, String LI) {
        this.LBL = LBL;
        this.LC = LC;
        this.LCC = LCC;
        this.LCCII = LCCII;
        this.LCI = LCI;
        this.LD = LD;
        this.LF = LF;
        this.LFF = LFF;
        this.LFFFF = LFFFF;
        this.LFFL = LFFL;
        this.LFFLLL = LFFLLL;
        this.LFI = LFI;
        this.LFLL = LFLL;
        this.LI = LI;
    }

    /** The empty scope list. */
    public static final Scope[] L = new Scope[0];
    /** The empty feature list. */
    public static final Feature[] LB = new Feature[0];
}
