package app.feed;

/**
 * Declares nothing of its own; getConfig in AccountServiceConfig returns it.
 */
public final class NullAccountConfig implements AccountConfig {
}
