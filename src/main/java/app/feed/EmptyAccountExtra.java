package app.feed;

/**
 * Declares nothing of its own; getExtra in AccountServiceConfig returns it.
 */
public final class EmptyAccountExtra implements AccountExtra {
}
