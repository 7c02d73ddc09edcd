// Stand-in for Google Play services' BeginSignInResult: the answer to a one-tap sign-in request.
package com.google.android.gms.auth.api.identity;

import android.os.Parcelable;
import android.app.PendingIntent;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class BeginSignInResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BeginSignInResult> CREATOR = creator(BeginSignInResult[]::new);

    public final PendingIntent pendingIntent;

    public BeginSignInResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
