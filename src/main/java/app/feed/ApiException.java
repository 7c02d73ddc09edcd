package app.feed;

/**
 * An API call that reached the server and was refused: the server's error code and message, its
 * description for logs, and the parsed response that carried the error.
 */
public class ApiException extends ServerErrorCodeException {
    public String errorMessage;
    public String description;
    /** The parsed error body (an ErrorResponse with suggestions, for some APIs), or null. */
    public Object data;
    /** The whole parsed response (a BaseResponse), or null. */
    public Object payload;

    public ApiException(int errorCode) {
        super("api error " + errorCode, errorCode);
    }
}
