// Stand-in for the outside sign-in service's network layer (the account passport API), which sends
// the requests of the passport host: this build reaches no such service, so every request is
// answered at once with a failed response.
package app.feed;

import java.util.Map;

public final class NetService {
    private static final NetService INSTANCE = new NetService();

    public static NetService getInstance() {
        return INSTANCE;
    }

    /**
     * Answers the request with a failure (status and error code -1) and no JSON body, unless the
     * caller cancelled it.
     */
    @SuppressWarnings("unchecked")
    public void sendRequest(String url, Map<String, String> params, Map<String, String> headers, boolean decode,
                            BaseCallback callback) {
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
