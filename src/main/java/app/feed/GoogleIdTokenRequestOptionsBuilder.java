/*
 * Holds three public settings and turns them into GoogleIdTokenRequestOptions on each build()
 * call, passing null for the nonce, the linked service id and the deposition scope list.
 */
package app.feed;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;

/**
 * Builder for {@link BeginSignInRequest.GoogleIdTokenRequestOptions} configurations for Google ID tokens.
 */
public final class GoogleIdTokenRequestOptionsBuilder {
  /**
   * Defaults to true while supported defaults to false, so a fresh builder yields options that are
   * off but still filtered to authorized accounts.
   */
  public boolean filterByAuthorizedAccounts = true;
  public boolean supported;
  public String serverClientId;

  /**
   * Returns built {@link BeginSignInRequest.GoogleIdTokenRequestOptions}.
   */
  public final BeginSignInRequest.GoogleIdTokenRequestOptions build() {
    return new BeginSignInRequest.GoogleIdTokenRequestOptions(supported,
                                                              serverClientId,
                                                              null,
                                                              filterByAuthorizedAccounts,
                                                              null,
                                                              null);
  }
}
