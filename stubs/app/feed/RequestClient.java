// Stand-in for the outside sign-in service's plain request client (the account passport API): this
// build reaches no such service, so every request is answered at once with a failed response.
package app.feed;

import java.util.Map;

public final class RequestClient {
    private static final RequestClient INSTANCE = new RequestClient();

    public static RequestClient getInstance() {
        return INSTANCE;
    }

    /**
     * Answers a GET of the given service path with a failure (status and error code -1) and no
     * JSON body, unless the caller cancelled it.
     */
    @SuppressWarnings("unchecked")
    public void get(String path, Map<String, String> params, BaseCallback callback) {
        if (callback == null || callback.cancelled) {
            return;
        }
        JsonResponse result = new JsonResponse();
        result.success = false;
        result.errorCode = -1;
        result.code = -1;
        result.errorMessage = "sign-in is not available";
        result.message = result.errorMessage;
        callback.onResponse(result);
    }
}
