/*
 * Pairs a GoogleSignInAccount with a Status. GoogleSignInHelper fills it from an intent and then
 * checks both fields, and getStatus returns the stored status.
 */
package app.feed;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Result obtained from GoogleSignInHelper.
 */
public final class SignInResult implements HasStatus {
  public GoogleSignInAccount account;
  public Status status;

  public SignInResult(GoogleSignInAccount googleSignInAccount, Status status) {
    this.account = googleSignInAccount;
    this.status = status;
  }

  @Override
  public final Status getStatus() {
    return status;
  }
}
