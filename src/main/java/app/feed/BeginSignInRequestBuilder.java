/*
 * Assembles a BeginSignInRequest from four public fields that callers may set directly or, for the
 * Google ID token options, through the chained setter. The constructor seeds both option objects
 * as unsupported, so build() has non-null options unless a caller assigns null to a public field.
 * sessionId stays null and autoSelectEnabled stays false until set.
 */
package app.feed;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;

import java.util.Objects;

/**
 * Builder for the {@link BeginSignInRequest} configurations.
 */
public final class BeginSignInRequestBuilder {
  public BeginSignInRequest.PasswordRequestOptions passwordRequestOptions;
  public BeginSignInRequest.GoogleIdTokenRequestOptions googleIdTokenRequestOptions;
  public String sessionId;
  public boolean autoSelectEnabled;

  /**
   * Constructs an empty builder.
   */
  public BeginSignInRequestBuilder() {
    // Password sign-in starts disabled; assign a new options object to this field to enable it.
    passwordRequestOptions = new BeginSignInRequest.PasswordRequestOptions(false);
    GoogleIdTokenRequestOptionsBuilder builder = new GoogleIdTokenRequestOptionsBuilder();
    // supported is cleared so the default token options opt out, while filterByAuthorizedAccounts
    // keeps the builder's true default.
    builder.supported = false;
    googleIdTokenRequestOptions = builder.build();
  }

  /**
   * Sets the specified {@link BeginSignInRequest.GoogleIdTokenRequestOptions} to the builder.
   * @param googleIdTokenRequestOptions the parameters to configure Google sign-in.
   */
  public final BeginSignInRequestBuilder setGoogleIdTokenRequestOptions(BeginSignInRequest
                                                                            .GoogleIdTokenRequestOptions googleIdTokenRequestOptions) {
    // Null is rejected with a NullPointerException that has an empty message, so this path cannot
    // leave build() with null token options.
    this.googleIdTokenRequestOptions = Objects.requireNonNull(googleIdTokenRequestOptions, "");
    return this;
  }

  /**
   * Returns built {@link BeginSignInRequest}.
   */
  public final BeginSignInRequest build() {
    return new BeginSignInRequest(passwordRequestOptions,
                                  googleIdTokenRequestOptions,
                                  sessionId,
                                  autoSelectEnabled);
  }
}
