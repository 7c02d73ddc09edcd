package app.feed;

/**
 * Gives the bridge methods of a container the container's id as their session token; null while
 * there is no container.
 */
public final class TokenProviderImpl implements TokenProvider {
    public final HybridContainer container;

    public TokenProviderImpl(HybridContainer container) {
        this.container = container;
    }

    @Override
    public String getToken() {
        return container != null ? container.getContainerId() : null;
    }
}
