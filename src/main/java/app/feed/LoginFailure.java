package app.feed;

import org.json.JSONObject;

/**
 * A failed passport request, as the flow callbacks name it: a LoginException.
 */
public final class LoginFailure extends LoginException {
    public LoginFailure(int code, String message, CacheKey scene, AccountFlowPage pageType, JSONObject response) {
        super(code, message, scene, pageType, response);
    }

    public LoginFailure(int code, String message, CacheKey scene, AccountFlowPage pageType, JSONObject response, String detail) {
        super(code, message, scene, pageType, response, detail);
    }
}
