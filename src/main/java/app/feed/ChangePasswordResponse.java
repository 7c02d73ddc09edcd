package app.feed;

/** The server's answer to a password change; data is null when the change did not go through. */
public class ChangePasswordResponse extends ApiDataResponse<Object> {
}
