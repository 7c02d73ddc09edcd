package app.feed;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

/**
 * Client for signing in and out.
 */
public interface GoogleSignInApi {
  /**
   * Signs out using the given client.
   * @param googleApiClient the client to use
   * @return PendingSignInResult that delivers the Status of the sign out
   */
  PendingSignInResult<Status> signOut(ApiClient googleApiClient);

  /**
   * Returns an Intent for signing in a user.
   * @param googleApiClient the client to use
   * @return Intent for signing in a user
   */
  Intent getSignInIntent(ApiClient googleApiClient);
}
