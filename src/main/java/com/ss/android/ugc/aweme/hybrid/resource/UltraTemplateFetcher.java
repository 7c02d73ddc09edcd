/*
 * Hands each asynchronous fetch to an UltraTemplateTask run on the executor from ThreadPools. The
 * task receives this fetcher, the channel, the resource and the completion, and its own code
 * decides the result. fetchSync and cancel do nothing, so a synchronous fetch leaves the resource
 * unchanged.
 */
package com.ss.android.ugc.aweme.hybrid.resource;

import app.feed.AppContext;
import app.feed.GeckoChannel;
import app.feed.GeckoResource;
import feed.ResourceFetcher;
import app.feed.TaskExecutor;
import app.feed.ThreadPools;

import tasks.UltraTemplateTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UltraTemplateFetcher extends ResourceFetcher {

    public UltraTemplateFetcher(AppContext context) {
        super(context);
    }

    @Override
    public final void cancel() {
        // Empty implementation
    }

    @Override
    public final void fetchSync(GeckoChannel channel, GeckoResource resource) {
        // Empty implementation
    }

    @Override
    public final void fetchAsync(GeckoChannel channel, GeckoResource resource, Function1<? super GeckoResource, Unit> completion) {
        // fetchAsync returns as soon as the task is submitted, before any result is known.
        TaskExecutor.submit(new UltraTemplateTask(this, channel, resource, completion, 2), ThreadPools.getExecutor(), null);
    }
}
