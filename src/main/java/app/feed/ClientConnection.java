package app.feed;

import android.content.Intent;

import java.util.Set;

/** A connected client of one API, as built by an ApiClientBuilder. */
public interface ClientConnection extends Client {
    /** True for the client that performs the sign-in itself. */
    boolean isSignInClient();

    /** True when the client works only for a signed-in account. */
    boolean requiresSignIn();

    /** The intent that starts this client's sign-in flow. */
    Intent getSignInIntent();

    /** The number identifying the client's service, used to check the service's availability. */
    int getClientId();

    void disconnect();

    /** Hands the client the account to act for and the scopes granted to it. */
    void setAccountAndScopes(Object account, Set<?> scopes);
}
