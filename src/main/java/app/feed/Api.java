/*
 * Names an API and pairs its client builder with its client key. The shared type parameter C makes
 * both refer to the same client connection type, and a null builder or key is rejected.
 */
package app.feed;

public final class Api<O extends ScopeRoot>
{
    public final String name;

    public final ClientKey<?> clientKey;

    public final ApiClientBuilder<?, O> clientBuilder;

    public <C extends ClientConnection> Api(String name, ApiClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey)
    {
        Preconditions.checkNotNull(clientBuilder, "Cannot construct an Api with a null ClientBuilder");
        Preconditions.checkNotNull(clientKey, "Cannot construct an Api with a null ClientKey");

        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }
}
