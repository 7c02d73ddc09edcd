// Stand-in for Google Play services' Credential: a saved sign-in credential.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcelable;
import android.net.Uri;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class Credential extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Credential> CREATOR = creator(Credential[]::new);

    public final String id;
    public final String name;
    public final Uri profilePictureUri;
    public final List<IdToken> idTokens;
    public final String password;
    public final String accountType;
    public final String givenName;
    public final String familyName;

    public Credential(String id, String name, Uri profilePictureUri, List<IdToken> idTokens, String password, String accountType, String givenName, String familyName) {
        this.id = id;
        this.name = name;
        this.profilePictureUri = profilePictureUri;
        this.idTokens = idTokens;
        this.password = password;
        this.accountType = accountType;
        this.givenName = givenName;
        this.familyName = familyName;
    }
}
