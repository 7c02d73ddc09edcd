package app.feed;

/**
 * Factory for creating page providers
 */
public abstract class ScenePlayItemsProviderFactory {
    /**
     * Each subclass defines how its provider is built.
     */
    public abstract PlayItemsListener createProvider();
}
