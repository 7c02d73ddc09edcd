/*
 * Builder for the Google sign-in API: creates a GoogleSignInServiceClient from GoogleSignInOptions
 * and reports the scopes those options request.
 */
package app.feed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.Collections;
import java.util.List;

public final class SignInClientFactory extends ApiClientBuilder {
    @Override
    public final ClientConnection createClientWithOptions(Context context, Looper looper, ClientOptions clientOptions, Object obj, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // The cast makes options of another type fail with ClassCastException.
        return new GoogleSignInServiceClient(context, looper, clientOptions, (GoogleSignInOptions) obj, connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    public final List getScopes(Object obj) {
        GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) obj;
        // Null options give an empty list instead of throwing; otherwise the options supply the
        // list.
        return googleSignInOptions == null ? Collections.emptyList() : googleSignInOptions.getScopes();
    }
}
