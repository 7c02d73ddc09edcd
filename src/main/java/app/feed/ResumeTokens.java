package app.feed;

/**
 * Marker a cancellable continuation hands back from tryResume when the resume won; completeResume
 * expects exactly this object.
 */
public final class ResumeTokens {
    public static final TokenSymbol RESUME_TOKEN = new TokenSymbol("RESUME_TOKEN");
}
