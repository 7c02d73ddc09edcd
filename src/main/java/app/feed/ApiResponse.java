package app.feed;

import org.json.JSONObject;

/**
 * The answer of an account (passport) API: whether it succeeded, its error code and message as the
 * server sent them, the raw JSON body and the parsed payload.
 */
public class ApiResponse<T> extends BaseResponse {
    /** The code and message shown to the user for this answer. */
    public int code;
    public String message;
    /** The server's description of the error, reported after the message. */
    public String description;
    public JSONObject rawJson;
    public T payload;
}
