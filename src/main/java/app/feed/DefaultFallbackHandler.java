package app.feed;

/**
 * The fallback handler a bridge runtime gets when none is installed.
 */
public class DefaultFallbackHandler {
}
