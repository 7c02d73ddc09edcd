package app.feed;

import org.json.JSONObject;

/**
 * The answer to a register request: the account it created, and the raw response, whose "data"
 * object carries the details of a failure.
 */
public final class RegisterResult {
    public ItemInfo item;
    public JSONObject json;
}
