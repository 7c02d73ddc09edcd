/*
 * UriLoader step that serves a URI from the in-memory part of BundleResourceCache. The URI string
 * is first mapped through UriCache.resolveCached, then looked up in bytesByKey and, failing that,
 * in the LRU cache. A hit is wrapped as a MEMORY stream, the request is marked fromCache with
 * finished left false, me_total is recorded, and onResult is called. A miss returns false without
 * calling either callback.
 */
package app.feed;

import android.net.Uri;

import java.io.ByteArrayInputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public final class MemoryCacheQueryHandler implements UriLoader {
    public BundleResourceCache cache;

    public MemoryCacheQueryHandler(BundleResourceCache cache) {
        this.cache = cache;
    }

    @Override
    public final boolean load(Uri uri, TemplateResourceRequest request, Function1<? super ResourceHolder, Unit> onResult,
            Function1<? super Throwable, Unit> onError) throws JSONException {
        StopWatch stopWatch = new StopWatch();
        BundleResourceCache resourceCache = this.cache;
        String key = UriCache.resolveCached(uri.toString());
        BundleResourceMemoryCache memoryCache = resourceCache.memoryCache;
        byte[] bArr;
        // raw bytes are looked up first, then the wrapped entries
        if (memoryCache.bytesByKey.containsKey(key)) {
            // Because containsKey is used rather than a null check, a key mapped to null ends the
            // lookup here and gives a miss without consulting the LRU cache.
            bArr = memoryCache.bytesByKey.get(key);
        } else {
            ByteArrayData entry = memoryCache.lruCache.get(key);
            if (entry != null) {
                bArr = entry.data;
            } else {
                bArr = null;
            }
        }
        if (bArr != null) {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bArr);
            ResourceHolder holder = new ResourceHolder();
            holder.current = new StreamResource(byteArrayInputStream, "MEMORY", uri);
            request.fromCache = true;
            // Unlike the disk loader, a memory hit leaves finished false.
            request.finished = false;
            JSONObject timings = request.performanceMetrics.timing;
            if (timings != null) {
                // The timing is written only when the request carries a timing object.
                timings.put("me_total", stopWatch.getElapsedMillis());
            }
            onResult.invoke(holder);
            return true;
        }
        return false;
    }
}
