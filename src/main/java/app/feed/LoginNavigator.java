package app.feed;

import common.AuthProviderRegistry;

/**
 * Starts a third-party login that the social permission flows ask for (FacebookPermissionFlow's
 * friend-list login), through the lobby's sign-in providers.
 */
public final class LoginNavigator {
    private LoginNavigator() {
    }

    /**
     * Makes sure the Facebook provider is set up in this process before its login is started,
     * as FacebookAuthPresenter does when it is built (a no-op once it is registered).
     */
    public static void prepare() {
        AuthProviders.getLibSocialAuthProvider("facebook");
    }

    /**
     * Opens the request's provider login; the request's listener gets the result from
     * AuthResultBus.
     */
    public static void navigate(NavigationRequest request) {
        AuthProviderRegistry.startRequest(request);
    }
}
