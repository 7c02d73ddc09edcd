/*
 * Creates a ProvidedService; AppProviderBase subclasses return one from getFactory.
 */
package app.feed;

public interface ProviderFactory {
    ProvidedService create();
}
