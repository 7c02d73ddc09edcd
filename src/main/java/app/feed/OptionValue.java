package app.feed;

/**
 * The value the engine hands back for option 38 (KeyConstants.option38). Nothing reads its
 * contents yet, so it carries none.
 */
public final class OptionValue {
}
