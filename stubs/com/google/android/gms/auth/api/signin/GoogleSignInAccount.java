// Stand-in for Google Play services' GoogleSignInAccount: a signed-in Google account. Only a
// Play services sign-in makes one, and none happens here.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInAccount extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = creator(GoogleSignInAccount[]::new);

    public final int versionCode;
    public final String id;
    public final String idToken;
    public final String email;
    public final String displayName;
    public final Uri photoUrl;
    public final String serverAuthCode;
    public final long expirationTimeSecs;
    /** The obfuscated identifier, the key the account is stored under. */
    public final String LCI;
    public final List<Scope> grantedScopes;
    public final String givenName;
    public final String familyName;

    public GoogleSignInAccount(int versionCode, String id, String idToken, String email, String displayName, Uri photoUrl,
            String serverAuthCode, long expirationTimeSecs, String obfuscatedIdentifier, List<Scope> grantedScopes,
            String givenName, String familyName) {
        this.versionCode = versionCode;
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.expirationTimeSecs = expirationTimeSecs;
        this.LCI = obfuscatedIdentifier;
        this.grantedScopes = grantedScopes;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    /** The account as JSON; absent values are left out. */
    public final JSONObject LB() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("id", id);
            json.putOpt("tokenId", idToken);
            json.putOpt("email", email);
            json.putOpt("displayName", displayName);
            json.putOpt("givenName", givenName);
            json.putOpt("familyName", familyName);
            if (photoUrl != null) {
                json.put("photoUrl", photoUrl.toString());
            }
            json.putOpt("serverAuthCode", serverAuthCode);
            json.put("expirationTime", expirationTimeSecs);
            json.put("obfuscatedIdentifier", LCI);
            JSONArray scopes = new JSONArray();
            for (Scope scope : grantedScopes) {
                scopes.put(scope.getScopeUri());
            }
            json.put("grantedScopes", scopes);
            return json;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
