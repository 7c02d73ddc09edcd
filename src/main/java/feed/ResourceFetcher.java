package feed;

import app.feed.AppContext;
import app.feed.GeckoChannel;
import app.feed.GeckoResource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One source a hybrid resource can be fetched from (memory, assets, a Gecko channel, the network).
 * fetchSync fills the resource in on the calling thread; fetchAsync hands it to completion when
 * done; cancel stops a fetch in progress.
 */
public abstract class ResourceFetcher {
    public final AppContext appContext;
    /** How Gecko channel groups are found, versioned and updated (LanguageGeckoFetcher). */
    public final Forest forest = Forest.INSTANCE;

    public ResourceFetcher(AppContext appContext) {
        this.appContext = appContext;
    }

    public abstract void fetchSync(GeckoChannel channel, GeckoResource resource) throws InterruptedException;

    public abstract void fetchAsync(GeckoChannel channel, GeckoResource resource, Function1<? super GeckoResource, Unit> completion) throws InterruptedException;

    public abstract void cancel();
}
