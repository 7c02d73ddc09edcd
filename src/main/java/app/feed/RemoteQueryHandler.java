/*
 * UriLoader step that always claims the URI and starts a download through TemplateResourceLoader.
 */
package app.feed;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemoteQueryHandler implements UriLoader {
    public TemplateResourceLoader downloader;

    public RemoteQueryHandler(TemplateResourceLoader downloader) {
        this.downloader = downloader;
    }

    @Override
    public final boolean load(Uri uri, TemplateResourceRequest request, Function1<? super ResourceHolder, Unit> onResult,
            Function1<? super Throwable, Unit> onError) {
        StopWatch stopWatch = new StopWatch();
        // The result and the error arrive later through the callbacks. GeckoCdnDownloadCallback
        // gets the request, stopwatch, onResult and uri, and AnchorLoadCallback gets the request
        // and onError. true is returned before the download completes.
        this.downloader.download(uri, new GeckoCdnDownloadCallback(request, stopWatch, onResult, uri), (Function1) new AnchorLoadCallback(request, onError, 42));
        return true;
    }
}
