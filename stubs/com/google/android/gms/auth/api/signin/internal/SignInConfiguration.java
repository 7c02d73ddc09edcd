// Stand-in for Google Play services' SignInConfiguration: the configuration handed to the sign-in activity.
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcelable;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class SignInConfiguration extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInConfiguration> CREATOR = creator(SignInConfiguration[]::new);

    public final String consumerPkgName;
    public final GoogleSignInOptions googleSignInOptions;

    public SignInConfiguration(String consumerPkgName, GoogleSignInOptions googleSignInOptions) {
        this.consumerPkgName = consumerPkgName;
        this.googleSignInOptions = googleSignInOptions;
    }
}
