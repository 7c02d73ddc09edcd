// Stand-in for Google Play services' SignInCredential: a one-tap sign-in credential.
package com.google.android.gms.auth.api.identity;

import android.os.Parcelable;
import android.net.Uri;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class SignInCredential extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInCredential> CREATOR = creator(SignInCredential[]::new);

    public final String id;
    public final String idToken;
    public final String password;
    public final String displayName;
    public final Uri profilePictureUri;
    public final String familyName;
    public final String givenName;

    public SignInCredential(String id, String idToken, String password, String displayName, Uri profilePictureUri, String familyName, String givenName) {
        this.id = id;
        this.idToken = idToken;
        this.password = password;
        this.displayName = displayName;
        this.profilePictureUri = profilePictureUri;
        this.familyName = familyName;
        this.givenName = givenName;
    }
}
