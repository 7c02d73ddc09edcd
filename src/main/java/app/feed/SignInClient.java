package app.feed;

import android.content.Intent;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.SignInCredential;

/**
 * Client that starts a sign-in and reads its credential.
 */
public interface SignInClient {
  /**
   * Starts a sign-in for the given request.
   *
   * @param beginSignInRequest specifies supported sign-in methods
   * @return task that delivers the {@link BeginSignInResult}
   */
  Task<BeginSignInResult> beginSignIn(BeginSignInRequest beginSignInRequest);

  /**
   * Reads the sign-in credential from the given intent.
   *
   * @param intent intent that carries the sign-in result
   * @return the credential read from the intent
   * @throws StatusException status exception.
   */
  SignInCredential getSignInCredentialFromIntent(Intent intent) throws StatusException;
}
