// Stand-in for Google Play services' GoogleSignInClient. It signs nobody in.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public class GoogleSignInClient {
    /** The application context. */
    public final Context L;
    public final GoogleSignInOptions options;

    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.L = context.getApplicationContext();
        this.options = options;
    }

    /**
     * The sign-in implementation in use: 2, Play services missing and no fallback, since neither
     * exists here (3 would be the local fallback, 4 Play services).
     */
    public final int LB() {
        return 2;
    }
}
