package app.feed;

/**
 * Ends the account flow of a page once a request handed back the account (as
 * LoginErrorReporter.completeSignUp does for a sign-up): the page's arguments go back to the flow.
 */
public final class LoginBinder {
    private LoginBinder() {
    }

    public static void bind(BaseAccountFragment page, Object account) {
        page.dispatchEndArgs(page.getExtras());
    }
}
