package app.feed;

/**
 * Empty {@link PageConfig} implementation.
 */
public final class AdWebEmptyCallback implements PageConfig {
}
