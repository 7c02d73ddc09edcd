/*
 * Sign-in client contract that extends ClientConnection with account storage, disconnect and
 * sign-in operations.
 */
package app.feed;

public interface SignInClientInterface extends ClientConnection {

    void clearAccount();

    void disconnect();

    void saveAccount(SignInAccountAccessor account, boolean allTrustedServices);

    void signIn(SignInServiceCallbacks callbacks);
}
