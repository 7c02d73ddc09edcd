package app.feed;

import org.json.JSONObject;

/**
 * Hands the error of a failed account request to the page that made it, which shows the message
 * for the code.
 */
public final class LoginErrorReporter {
    private LoginErrorReporter() {
    }

    public static void reportError(BaseAccountFragment page, int code, String message, CacheKey scene,
            AccountFlowPage mode, JSONObject response) {
        page.handleResult(code, message);
    }

    /** A sign-up that needs no further step ends the account flow, handing back the page's arguments. */
    public static void completeSignUp(BaseAccountFragment page, ItemInfo account) {
        page.dispatchEndArgs(page.getExtras());
    }
}
