/*
 * UriLoader step that serves a URI from a file already held in BundleResourceCache. On a hit, the
 * file is put again under the same key and wrapped as a LOCAL_FILE stream. The request is marked
 * as a finished disk load with its path and with the elapsed time under ca_total, and the stream
 * goes to onResult. A false return means no file was served and neither callback ran.
 */
package app.feed;

import android.net.Uri;
import android.os.SystemClock;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocalFileQueryHandler implements UriLoader {
    public BundleResourceCache cache;

    public LocalFileQueryHandler(BundleResourceCache cache) {
        this.cache = cache;
    }

    @Override
    public final boolean load(Uri uri, TemplateResourceRequest request, Function1<? super ResourceHolder, Unit> onResult,
            Function1<? super Throwable, Unit> onError) throws FileNotFoundException, JSONException {
        StopWatch stopWatch = new StopWatch();
        File cachedFile = this.cache.getCachedFile(uri.toString());
        // A null from readFileBytes counts as a miss, just like a null file.
        if (cachedFile != null && HybridResourceFileUtils.readFileBytes(cachedFile) != null) {
            this.cache.putFile(uri.toString(), cachedFile);
            // If the file disappears after the check, FileNotFoundException propagates out of
            // load.
            ResourceHolder wrapStream = HybridResourceFileUtils.wrapStream(uri, new FileInputStream(cachedFile), ResourceSource.LOCAL_FILE);
            request.resourceType = CacheType.DISK;
            request.sourceType = ResourceSource.LOCAL_FILE;
            request.finished = true;
            request.filePath = cachedFile.getAbsolutePath();
            // The stopwatch is advanced by hand: elapsed is the new mark minus the start mark,
            // e.g. 1012 and 1000 give 12 ms, and the start mark then moves forward.
            stopWatch.lastMark = SystemClock.uptimeMillis();
            long elapsed = stopWatch.lastMark - stopWatch.mark;
            stopWatch.mark = stopWatch.lastMark;
            JSONObject timings = request.performanceMetrics.timing;
            if (timings != null) {
                timings.put("ca_total", elapsed);
            }
            onResult.invoke(wrapStream);
            return true;
        }
        return false;
    }
}
