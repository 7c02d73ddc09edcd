package app.feed;

/**
 * Factory for creating page providers
 */
public abstract class ProviderFactory2 {
    /**
     * Each subclass defines how its PageProvider is built.
     */
    public abstract PageProvider createProvider();
}
