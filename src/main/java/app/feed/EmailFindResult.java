package app.feed;

import org.json.JSONObject;

/**
 * The answer to an email find-password request: the raw response, whose "data" object carries
 * the details of a failure.
 */
public final class EmailFindResult {
    public JSONObject json;
}
