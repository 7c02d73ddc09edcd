/*
 * Serves a resource from a "_debug" folder in the app's external files directory, matched by the
 * resource's name. fetchSync does the lookup and fills in the resource on a hit. fetchAsync just
 * runs fetchSync on the caller's thread and then calls completion once, whether or not the file
 * was found.
 */
package com.ss.android.ugc.aweme.hybrid.resource;

import app.feed.AppContext;
import app.feed.AppContextProvider;
import feed.ForestLocalTestFetcherCompanion;
import app.feed.GeckoChannel;
import app.feed.GeckoResource;
import feed.GeckoResourceInfo;
import app.feed.LocalTestApiHolder;
import feed.ResourceFetcher;
import app.feed.TaskExecutor;

import tasks.ResourcePreloadTask;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForestLocalTestFetcher extends ResourceFetcher {
    public static final ForestLocalTestFetcherCompanion Companion = new ForestLocalTestFetcherCompanion((byte) 0);

    public ForestLocalTestFetcher(AppContext appContext) {
        super(appContext);
    }

    @Override
    public final void fetchSync(GeckoChannel channel, GeckoResource resource) {
        GeckoResourceInfo geckoResourceInfo = channel.resourceParams;
        // The file is looked up at "<external files dir>/_debug/<name>". For a name "page.js",
        // that is the file "_debug/page.js" under the app's external files directory.
        File absoluteFile = new File(AppContextProvider.getApplication().getExternalFilesDir(null), "_debug/" + geckoResourceInfo.getName());
        // A directory with that name does not count as a hit. On a miss, the resource is left
        // untouched.
        if (absoluteFile.exists() && absoluteFile.isFile()) {
            resource.hit = true;
            resource.source = "local_test";
            resource.path = absoluteFile.getPath();
            // When the debug API asks for templates without caching, the channel's needCheck flag
            // is cleared.
            if (LocalTestApiHolder.INSTANCE.api.enableDebugTemplateNoCache()) {
                channel.needCheck = false;
            }
            // After a hit, a preload task for the same resource info goes to the background
            // executor. fetchSync returns without waiting for it.
            TaskExecutor.submit(new ResourcePreloadTask(geckoResourceInfo, 97), TaskExecutor.backgroundExecutor, null);
            return;
        }
        absoluteFile.getAbsoluteFile();
    }

    @Override
    public final void fetchAsync(GeckoChannel channel, GeckoResource resource, Function1<? super GeckoResource, Unit> completion) throws InterruptedException {
        fetchSync(channel, resource);
        completion.invoke(resource);
    }

    @Override
    public final void cancel() {
        // Empty implementation
    }
}
