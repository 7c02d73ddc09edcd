/*
 * Passes login results on to LoginStateHolder for the host's context.
 */
package app.feed;

/**
 * Callback that forwards login results to the SessionManager.
 */
public final class LoginAdapter implements AccountLoginResultCallback {

    public ApplicationHost host;

    public LoginAdapter(ApplicationHost app) {
        host = app;
    }

    @Override
    public final void onSuccess() {
        // Success only sets the logged-in flag.
        LoginStateHolder.get(host.getContext()).setLoggedIn(true);
    }

    @Override
    public final void onFailure(String reason) {
        // Failure reports status 1, one of the two statuses DeviceIdHolder treats as a logout; the
        // reason is ignored.
        LoginEvent loginEvent = new LoginEvent(1);
        LoginStateHolder.get(host.getContext()).setLoginStatus(loginEvent);
    }
}
