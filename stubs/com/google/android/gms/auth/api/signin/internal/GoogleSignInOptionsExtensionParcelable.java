// Stand-in for Google Play services' GoogleSignInOptionsExtensionParcelable: an extension of the sign-in options; only Play services makes one.
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class GoogleSignInOptionsExtensionParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleSignInOptionsExtensionParcelable> CREATOR = creator(GoogleSignInOptionsExtensionParcelable[]::new);

    /** The extension type, the key of the options' extension map. */
    public int type;
}
