package app.feed;

/**
 * One provider module registered on a Spark config. No caller reads a member of it yet, so it declares none.
 */
public interface ProviderEntry {}
