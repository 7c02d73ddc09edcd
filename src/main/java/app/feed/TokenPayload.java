package app.feed;

/**
 * A push token to register, with the number of the flow that obtained it (used in the push
 * event reports).
 */
public final class TokenPayload implements RegistrationParams {
    public final String token;
    public final int source;

    public TokenPayload(String token, int source) {
        this.token = token;
        this.source = source;
    }
}
