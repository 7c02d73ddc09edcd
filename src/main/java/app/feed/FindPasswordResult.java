package app.feed;

import org.json.JSONObject;

/**
 * The answer to a phone find-password request: the raw response, whose "data" object carries
 * the details of a failure.
 */
public final class FindPasswordResult {
    public JSONObject json;
}
