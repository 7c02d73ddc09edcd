package app.feed;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Reads Google sign-in results from intents.
 */
public final class GoogleSignInHelper {

  /**
   * Loads a GoogleSignInAccount from the result of a sign-in activity.
   *
   * @param intent which contains the result of a sign in request.
   * @return    a Task that is resolved with the GoogleSignInAccount if the intent carries one with a successful status, else failed with the status.
   */
  public static Task<GoogleSignInAccount> getSignInResultFromIntent(Intent intent) {
    SignInResult result;
    // A null intent fails with Status.RESULT_INTERNAL_ERROR.
    if (intent == null) {
      result = new SignInResult(null, Status.RESULT_INTERNAL_ERROR);
    } else {
      Status status = intent.getParcelableExtra("googleSignInStatus");
      GoogleSignInAccount account = intent.getParcelableExtra("googleSignInAccount");
      // An account overrides the status extra: it is paired with Status.RESULT_SUCCESS, and any stored status
      // is ignored.
      if (account == null) {
        if (status == null) {
          status = Status.RESULT_INTERNAL_ERROR;
        }
        result = new SignInResult(null, status);
      } else {
        result = new SignInResult(account, Status.RESULT_SUCCESS);
      }
    }
    GoogleSignInAccount googleSignInAccount = result.account;
    // Fails with the status when status.isSuccess() is false or no account exists; succeeds only with
    // both.
    if (!result.status.isSuccess() || googleSignInAccount == null) {
      return TaskUtils.forException(StatusResults.toResult(result.status));
    } else {
      return TaskUtils.forResult(googleSignInAccount);
    }
  }
}
