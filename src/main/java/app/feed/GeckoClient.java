package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory cache of fetched language resources, keyed by the cache identifier of their request
 * (ChannelDescriptor.getFileName). LanguageStorage keeps each successfully fetched resource here,
 * and LanguageMemoryFetcher answers later requests from it without file or network work.
 */
public final class GeckoClient {
    public final Map<String, GeckoResource> resources = new ConcurrentHashMap<>();

    /** The resource kept under the identifier, or null. */
    public GeckoResource getResource(String fileName) {
        return fileName == null ? null : resources.get(fileName);
    }

    /** Keeps a fetched resource under its request's identifier; one without an identifier is not kept. */
    public void decodeResource(GeckoResource resource) {
        String fileName = ChannelDescriptor.getFileName(resource.request);
        if (fileName != null) {
            resources.put(fileName, resource);
        }
    }
}
