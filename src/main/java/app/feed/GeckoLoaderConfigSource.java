/*
 * Holds the GeckoRequestConfig that TemplateLoader builds its HybridResourceLoader from; the
 * bundle constructor converts through ConfigConverter, which also rewrites the bundle's names.
 */
package app.feed;

public final class GeckoLoaderConfigSource implements LoaderConfigSource {
    public final GeckoRequestConfig config;

    public GeckoLoaderConfigSource(GeckoRequestConfig config) {
        this.config = config;
    }

    public GeckoLoaderConfigSource (GeckoConfigBundle bundle) {
        this(ConfigConverter.toResourceConfig(bundle));
    }
}
