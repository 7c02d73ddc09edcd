// Stand-in for the outside sign-in service's network layer (the account passport API), which sends
// the requests of the passport host: this build reaches no such service, so every request is
// answered at once with RequestClient's failed response.
package app.feed;

import java.util.Map;

public final class NetService {
    private static final NetService INSTANCE = new NetService();

    public static NetService getInstance() {
        return INSTANCE;
    }

    /** Answers the request with a failure and no JSON body, unless the caller cancelled it. */
    public void sendRequest(String url, Map<String, String> params, Map<String, String> headers, boolean decode,
                            BaseCallback callback) {
        RequestClient.getInstance().get(url, params, callback);
    }
}
