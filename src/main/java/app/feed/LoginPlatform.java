package app.feed;

/**
 * BOTH is stored as "" and is also what any unknown stored string maps to.
 */
public enum LoginPlatform {
    /** Represents the TikTok platform. */
    TIKTOK,

    /** Represents the Google platform. */
    GOOGLE,

    /** Represents both TikTok and Google. */
    BOTH
}
