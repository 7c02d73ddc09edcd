/*
 * Registers the sign-in API definitions when the class loads. The public API uses
 * AccountSignInClientFactory, and the internal one uses a builder that throws NoSuchMethodError.
 * Each API has its own client key, and only the public API is kept in a field.
 */
package app.feed;

import com.google.android.gms.common.api.Scope;

public final class SignIn {
    public static final ClientKey<AccountSignInServiceClient> CLIENT_KEY = new ClientKey<>();
    public static final ClientKey<AccountSignInServiceClient> INTERNAL_CLIENT_KEY = new ClientKey<>();
    public static final ApiClientBuilder<AccountSignInServiceClient, NoApiOptions> CLIENT_BUILDER = new AccountSignInClientFactory();
    public static final ApiClientBuilder<AccountSignInServiceClient, ScopeRoot> INTERNAL_CLIENT_BUILDER = new UnsupportedClientFactory();
    public static final Api<NoApiOptions> API;

    static {
        new Scope("profile");
        new Scope("email");
        API = new Api<>("SignIn.API", CLIENT_BUILDER, CLIENT_KEY);
        new Api<>("SignIn.INTERNAL_API", INTERNAL_CLIENT_BUILDER, INTERNAL_CLIENT_KEY);
    }
}
