/*
 * Resolves a resource from assets bundled with the app, going through the home page service.
 * fetchAsync looks up the channel's resource name. Only when the service lists that name as a
 * template does it read the asset string and mark the resource as a local hit. Both failure
 * branches append a note to the log message and then call completion. fetchSync and cancel do
 * nothing.
 */
package com.ss.android.ugc.aweme.hybrid.resource;

import app.feed.AppContext;
import feed.CompressedFileFetcherCompanion;
import app.feed.GeckoChannel;
import app.feed.GeckoResource;
import feed.ResourceFetcher;

import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.IHomePageService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompressedFileFetcher extends ResourceFetcher {
    public static final CompressedFileFetcherCompanion Companion = new CompressedFileFetcherCompanion((byte) 0);
    public final String TAG = "CompressedFileFetcher";

    @Override
    public final void fetchSync(GeckoChannel channel, GeckoResource resource) {
    }

    public CompressedFileFetcher(AppContext appContext) {
        super(appContext);
    }

    @Override
    public final void fetchAsync(GeckoChannel channel, GeckoResource resource, Function1<? super GeckoResource, Unit> completion) throws InterruptedException {
        String uri = channel.resourceParams.getName();
        IHomePageService iHomePageService = HomePageServiceImpl.getHomePageService(false);
        // A null service or an unlisted name counts as a miss. The note is appended to whatever
        // the log message already holds, and no other resource field is changed.
        if (iHomePageService == null || !iHomePageService.isTemplateListed(uri)) {
            resource.log.message = resource.log.message + "compressed file not exists";
            completion.invoke(resource);
            return;
        }
        // The service is fetched a second time and can be null here too. A null service, like a
        // null read result, leads to the failure branch.
        IHomePageService iHomePageService2 = HomePageServiceImpl.getHomePageService(false);
        String readAssetString = iHomePageService2 != null ? iHomePageService2.readAssetString(uri) : null;
        if (readAssetString != null) {
            // On success, the string returned by readAssetString is stored as the path, and the
            // source tag marks this as a built-in compressed hit.
            resource.hit = true;
            resource.local = true;
            resource.source = "builtin_compressed";
            resource.path = readAssetString;
            completion.invoke(resource);
        } else {
            resource.log.message = resource.log.message + "load decompressed file failed";
            completion.invoke(resource);
        }
    }

    @Override
    public final void cancel() {
    }
}
