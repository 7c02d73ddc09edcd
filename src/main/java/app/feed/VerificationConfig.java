package app.feed;

/**
 * The two-step verification config as the server sent it, kept as raw JSON.
 */
public final class VerificationConfig {
    public String json;
}
