package app.feed;

/**
 * An empty class with no members or behaviour.
 */
public final class Placeholder2 {}
