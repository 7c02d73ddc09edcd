package app.feed;

import org.json.JSONObject;

/**
 * An account API answer as a login or SMS request's callbacks receive it: the parsed result and
 * the extra block that may carry a next URL or the raw data.
 */
public class Subscriber<T> extends ApiResponse<T> {
    public T result;
    public Extra extra;

    /** The answer's "extra" block. */
    public static final class Extra {
        public String nextUrl;
        public JSONObject payload;
    }
}
