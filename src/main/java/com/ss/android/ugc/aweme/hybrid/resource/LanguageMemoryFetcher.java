/*
 * Serves a language resource from an in-memory store. fetchAsync asks LanguageStorage for an
 * earlier resource matching the channel. On a match it copies that resource's path, lastModified,
 * channel extras and cache info into the new one, marking it a local hit from "memory". fetchSync
 * runs the same code, using a cached handler from LambdaHandler as the completion.
 */
package com.ss.android.ugc.aweme.hybrid.resource;

import app.feed.AppContext;
import app.feed.GeckoChannel;
import app.feed.GeckoResource;
import app.feed.LambdaHandler;
import feed.LanguageMemoryFetcherCompanion;
import app.feed.LanguageStorage;
import feed.ResourceFetcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LanguageMemoryFetcher extends ResourceFetcher {
    public static final LanguageMemoryFetcherCompanion Companion = new LanguageMemoryFetcherCompanion((byte) 0);

    public LanguageMemoryFetcher(AppContext context) {
        super(context);
    }

    @Override
    public final void cancel() {
        // Empty implementation
    }

    @Override
    public final void fetchSync(GeckoChannel channel, GeckoResource resource) throws InterruptedException {
        fetchAsync(channel, resource, LambdaHandler.getCached(127));
    }

    @Override
    public final void fetchAsync(GeckoChannel channel, GeckoResource resource, Function1<? super GeckoResource, Unit> completion) {
        GeckoResource peekCached = LanguageStorage.findLanguageResource(channel);
        if (peekCached != null) {
            resource.hit = true;
            resource.path = peekCached.path;
            // The earlier resource's own source is kept in cachedSource, while source itself
            // becomes "memory".
            resource.cachedSource = peekCached.source;
            resource.source = "memory";
            resource.local = true;
            resource.lastModified = peekCached.lastModified;
            // The extras reference is assigned, so both resources point to the same extras object.
            resource.channel.extras = peekCached.channel.extras;
            resource.setCacheInfo(peekCached.getCacheInfo());
            completion.invoke(resource);
            return;
        }
        // On a miss, log code 1 is recorded and the resource is otherwise left unchanged.
        resource.log.record(1, "cannot get cache identifier");
        completion.invoke(resource);
    }
}
