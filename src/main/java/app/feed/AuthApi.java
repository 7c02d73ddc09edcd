/*
 * Holds the static wiring for two auth APIs: each Api pairs a display name with a client builder
 * and the key for its connection. The credentials API takes AuthOptions and the sign-in API takes
 * GoogleSignInOptions; two more singletons expose the hint picker and sign-in implementations.
 */
package app.feed;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class AuthApi {
    public static final ClientKey<CredentialsConnection> credentialsKey = new ClientKey<>();
    public static final ClientKey<GoogleSignInServiceClient> signInKey = new ClientKey<>();

    public static final ApiClientBuilder<CredentialsConnection, AuthOptions> credentialsBuilder = new CredentialsClientFactory();
    public static final ApiClientBuilder<GoogleSignInServiceClient, GoogleSignInOptions> signInBuilder = new SignInClientFactory();

    /**
     * Keys and builders must stay above these lines because static fields initialize in textual
     * order; moving them lower would pass nulls.
     */
    public static final Api<AuthOptions> CREDENTIALS_API = new Api<>("Auth.CREDENTIALS_API", credentialsBuilder, credentialsKey);
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API", signInBuilder, signInKey);

    public static final HintPicker credentialPicker = new HintPickerImpl();
    public static final GoogleSignInApi credentialStore = new SignInApiImpl();
}
