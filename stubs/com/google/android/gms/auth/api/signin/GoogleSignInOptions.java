// Stand-in for Google Play services' GoogleSignInOptions: what a Google sign-in asks for.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import app.feed.ScopeRoot;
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

public class GoogleSignInOptions extends AbstractSafeParcelable implements ScopeRoot {
    /** The profile scope. */
    public static final Scope L = new Scope("profile");
    /** The OpenID scope. */
    public static final Scope LBL = new Scope("openid");
    /** The games-lite scope. */
    public static final Scope LC = new Scope("https://www.googleapis.com/auth/games_lite");
    /** The games scope. */
    public static final Scope LCC = new Scope("https://www.googleapis.com/auth/games");
    /** The user's ID and basic profile. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(3, new ArrayList<>(java.util.Arrays.asList(LBL, L)),
            null, false, false, false, null, null, Collections.<Integer, GoogleSignInOptionsExtensionParcelable>emptyMap(), null);

    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = creator(GoogleSignInOptions[]::new);

    public final int versionCode;
    private final ArrayList<Scope> scopes;
    private final Account account;
    private final boolean idTokenRequested;
    private final boolean serverAuthCodeRequested;
    private final boolean forceCodeForRefreshToken;
    private final String serverClientId;
    /** The hosted domain. */
    public final String LFFLLL;
    private final ArrayList<GoogleSignInOptionsExtensionParcelable> extensions;
    private final String logSessionId;

    public GoogleSignInOptions(int versionCode, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId, String hostedDomain,
            Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions, String logSessionId) {
        this.versionCode = versionCode;
        this.scopes = scopes;
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId;
        this.LFFLLL = hostedDomain;
        this.extensions = new ArrayList<>(extensions.values());
        this.logSessionId = logSessionId;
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
    public ArrayList<Scope> getScopes() {
        return new ArrayList<>(scopes);
    }

    public Account getAccount() {
        return account;
    }

    public boolean isIdTokenRequested() {
        return idTokenRequested;
    }

    public boolean isServerAuthCodeRequested() {
        return serverAuthCodeRequested;
    }

    public boolean isForceCodeForRefreshToken() {
        return forceCodeForRefreshToken;
    }

    public String getServerClientId() {
        return serverClientId;
    }

    public ArrayList<GoogleSignInOptionsExtensionParcelable> getExtensions() {
        return extensions;
    }

    public String getLogSessionId() {
        return logSessionId;
    }

    /** The options as JSON, scopes sorted by URI. */
    public final JSONObject LB() {
        JSONObject json = new JSONObject();
        try {
            List<String> uris = new ArrayList<>();
            for (Scope scope : scopes) {
                uris.add(scope.getScopeUri());
            }
            Collections.sort(uris);
            json.put("scopes", new JSONArray(uris));
            if (account != null) {
                json.put("accountName", account.name);
            }
            json.put("idTokenRequested", idTokenRequested);
            json.put("forceCodeForRefreshToken", forceCodeForRefreshToken);
            json.put("serverAuthRequested", serverAuthCodeRequested);
            if (serverClientId != null) {
                json.put("serverClientId", serverClientId);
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
