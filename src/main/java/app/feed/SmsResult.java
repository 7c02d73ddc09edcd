package app.feed;

import org.json.JSONObject;

/**
 * The answer to an SMS code check that logs in or signs up: the account it opened, and the raw
 * response, whose "data" object carries the details of a failure.
 */
public final class SmsResult {
    public ItemInfo item;
    public JSONObject json;
}
