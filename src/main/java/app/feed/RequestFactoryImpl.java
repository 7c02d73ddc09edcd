package app.feed;

import java.util.HashMap;
import java.util.Map;

/** Default query parameters of the web pages' requests: the common parameters every request carries. */
public final class RequestFactoryImpl implements JsHeaderProvider {
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        CommonParams.putCommonParams(params, true);
        return params;
    }
}
