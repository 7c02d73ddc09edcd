package app.feed;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

/**
 * The Google sign-in API of a connected ApiClient: signing out asks the sign-in service (after
 * clearing local sign-in data), and the sign-in intent carries the options of the client's
 * sign-in connection.
 */
public final class SignInApiImpl implements GoogleSignInApi {

    @Override
    public final PendingSignInResult<Status> signOut(ApiClient googleApiClient) {
        return SignInCommon.signOut(googleApiClient, googleApiClient.getContext(), false);
    }

    @Override
    public final Intent getSignInIntent(ApiClient googleApiClient) {
        return googleApiClient.getClient(AuthApi.signInKey).getSignInIntent();
    }
}
