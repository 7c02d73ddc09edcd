// Stand-in for Google Play services' GoogleSignInOptions: what a Google sign-in asks for.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInOptions extends AbstractSafeParcelable {
    /** The profile scope. */
    public static final Scope L = new Scope("profile");
    /** The OpenID scope. */
    public static final Scope LBL = new Scope("openid");
    /** The games-lite scope. */
    public static final Scope LC = new Scope("https://www.googleapis.com/auth/games_lite");
    /** The games scope. */
    public static final Scope LCC = new Scope("https://www.googleapis.com/auth/games");
    /** DEFAULT_SIGN_IN: the user's ID and basic profile. */
    public static final GoogleSignInOptions LCCII = new GoogleSignInOptions(3, new ArrayList<>(java.util.Arrays.asList(LBL, L)),
            null, false, false, false, null, null, Collections.<Integer, GoogleSignInOptionsExtensionParcelable>emptyMap(), null);

    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = creator(GoogleSignInOptions[]::new);

    public final int versionCode;
    /** The scopes. */
    public final ArrayList<Scope> LCI;
    /** The account. */
    public final Account LD;
    /** idTokenRequested. */
    public final boolean LF;
    /** serverAuthCodeRequested. */
    public final boolean LFF;
    /** forceCodeForRefreshToken. */
    public final boolean LFFFF;
    /** The server client id. */
    public final String LFFL;
    /** The hosted domain. */
    public final String LFFLLL;
    /** The extensions. */
    public final ArrayList<GoogleSignInOptionsExtensionParcelable> LFI;
    /** The log session id. */
    public final String LFLL;

    public GoogleSignInOptions(int versionCode, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId, String hostedDomain,
            Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions, String logSessionId) {
        this.versionCode = versionCode;
        this.LCI = scopes;
        this.LD = account;
        this.LF = idTokenRequested;
        this.LFF = serverAuthCodeRequested;
        this.LFFFF = forceCodeForRefreshToken;
        this.LFFL = serverClientId;
        this.LFFLLL = hostedDomain;
        this.LFI = new ArrayList<>(extensions.values());
        this.LFLL = logSessionId;
    }

    /** Keys the extensions by their type; a null list gives an empty map. */
    public static Map<Integer, GoogleSignInOptionsExtensionParcelable> LB(List<GoogleSignInOptionsExtensionParcelable> extensions) {
        Map<Integer, GoogleSignInOptionsExtensionParcelable> map = new HashMap<>();
        if (extensions != null) {
            for (GoogleSignInOptionsExtensionParcelable extension : extensions) {
                map.put(extension.type, extension);
            }
        }
        return map;
    }

    /** The scopes, as a new list. */
    public final List<Scope> L() {
        return new ArrayList<>(LCI);
    }

    /** The options as JSON, scopes sorted by URI. */
    public final JSONObject LB() {
        JSONObject json = new JSONObject();
        try {
            List<String> uris = new ArrayList<>();
            for (Scope scope : LCI) {
                uris.add(scope.L);
            }
            Collections.sort(uris);
            json.put("scopes", new JSONArray(uris));
            if (LD != null) {
                json.put("accountName", LD.name);
            }
            json.put("idTokenRequested", LF);
            json.put("forceCodeForRefreshToken", LFFFF);
            json.put("serverAuthRequested", LFF);
            if (LFFL != null) {
                json.put("serverClientId", LFFL);
            }
            if (LFFLLL != null) {
                json.put("hostedDomain", LFFLLL);
            }
            return json;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
