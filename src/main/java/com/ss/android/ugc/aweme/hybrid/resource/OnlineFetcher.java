/*
 * Downloads resources from the network and merges concurrent requests for the same address.
 * fetchAsync strips the query from the channel URL and uses the result as a key into a static
 * registry shared by every instance. Only the first request for a key enqueues a download; later
 * ones just register their callback wrapper on that key. fetchSync and cancel do nothing.
 */
package com.ss.android.ugc.aweme.hybrid.resource;

import app.feed.AppContext;
import app.feed.DbActionLambda;
import app.feed.DownloadDispatcher;
import app.feed.PendingDownloadListenerRegistry;
import app.feed.DownloadTaskFactory;
import app.feed.GeckoChannel;
import app.feed.GeckoResource;
import feed.OnlineFetcherCompanion;
import app.feed.ResourceDownloadCallback;
import feed.ResourceFetcher;
import app.feed.UriCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnlineFetcher extends ResourceFetcher {
    public static final OnlineFetcherCompanion Companion = new OnlineFetcherCompanion((byte) 0);
    /**
     * A single static registry holds the pending callbacks for every instance. All access to it in
     * fetchAsync happens while holding its lock.
     */
    public static final PendingDownloadListenerRegistry downloadQueue = new PendingDownloadListenerRegistry();

    public OnlineFetcher(AppContext appContext) {
        super(appContext);
    }

    @Override
    public final void fetchSync(GeckoChannel channel, GeckoResource resource) {
    }

    @Override
    public final void fetchAsync(GeckoChannel channel, GeckoResource resource, Function1<? super GeckoResource, Unit> completion) {
        // The key is whatever stripQuery returns for the URL. Two URLs that reduce to the same key
        // share one download.
        String strippedQuery = UriCache.stripQuery(channel.url);

        ResourceDownloadCallback wrapper = new ResourceDownloadCallback(resource, completion);
        PendingDownloadListenerRegistry queue = downloadQueue;
        // The check and the registration happen under one lock. Without it, two callers could both
        // see no listeners and start two downloads for one key.
        synchronized (queue) {
            // A download for this URL is already running; only wait for its result
            if (queue.hasListeners(strippedQuery)) {
                queue.register(strippedQuery, wrapper);
            } else {
                queue.register(strippedQuery, wrapper);
                // The action is given this fetcher and the key. The task built from it is handed
                // to the download dispatcher.
                DbActionLambda action = new DbActionLambda(this, strippedQuery, 13);
                DownloadDispatcher.enqueue(DownloadTaskFactory.create((Function1) action).info);
            }
        }
    }

    @Override
    public final void cancel() {
        // Empty implementation
    }
}
