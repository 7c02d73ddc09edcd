package common;

import androidx.fragment.app.FragmentActivity;

import app.feed.ApiClient;

/**
 * Plain stand-in for the Google sign-in flow of the third-party login: the sign-in service is not
 * available in this build, so starting the flow opens no sign-in page and the user stays signed
 * out.
 */
public final class GoogleSignInFlow {
    public static void start(FragmentActivity activity, ApiClient client) {
    }
}
