package app.feed;

/**
 * What a ProviderFactory builds for an AppProviderBase: the service object the provider hands
 * out (for example the app log's NetworkClient).
 */
public interface ProvidedService {
}
