package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One source a resource request can be answered from (a local cache, the APK assets, ...), set up
 * with the Gecko request settings. fetchSync fills tree on the calling thread; fetchAsync hands
 * the filled tree to callback; cancel stops a fetch in progress. Unlike feed.ResourceFetcher, it
 * works on a GeckoChannel request and its ElementTree.
 */
public abstract class ResourceFetcher {
    public final GeckoInitRequest config;

    public ResourceFetcher(GeckoInitRequest config) {
        this.config = config;
    }

    public abstract void fetchSync(GeckoChannel request, ElementTree tree);

    public abstract void fetchAsync(GeckoChannel request, ElementTree tree, Function1<? super ElementTree, Unit> callback);

    public abstract void cancel();
}
