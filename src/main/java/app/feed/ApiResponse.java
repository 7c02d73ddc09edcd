package app.feed;

import org.json.JSONObject;

/**
 * The answer of an account (passport) API: whether it succeeded, its error code and message as the
 * server sent them, the raw JSON body and the parsed payload.
 */
public class ApiResponse<T> {
    public boolean success;
    /** The server's error code and description; 0 and null on success. */
    public int errorCode;
    public String errorMessage;
    /** The code and message shown to the user for this answer. */
    public int code;
    public String message;
    public JSONObject rawJson;
    public T payload;
}
