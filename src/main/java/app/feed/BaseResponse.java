package app.feed;

/**
 * What every account (passport) API answer carries: whether it succeeded and, when not, the
 * server's error code and description. ApiResponse adds the payload.
 */
public class BaseResponse {
    public boolean success;
    /** The server's error code and description; 0 and null on success. */
    public int errorCode;
    public String errorMessage;
}
