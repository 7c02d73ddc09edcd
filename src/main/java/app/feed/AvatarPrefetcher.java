/*
 * Queues avatar image models and prefetches them one at a time, stepping on a main-looper handler.
 * enqueue adds models to the pending list and a uri-keyed map, and startPrefetch sets running and
 * calls drainQueue. drainQueue takes the head entry, hands it to prefetchImage, then posts a
 * runnable after RetryDelayConfig's delay. activeRequests counts the prefetches started here;
 * while it is 5 or more, drainQueue takes nothing and only posts a delayed runnable. running goes
 * back to false once drainQueue finds the list empty.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class AvatarPrefetcher {
    /**
     * Incremented in prefetchImage after each pipeline prefetch call, and compared against the
     * limit of 5 in drainQueue.
     */
    public final AtomicInteger activeRequests;
    public final LinkedHashMap<String, UrlModel> pendingByUri;
    public final LinkedList<UrlModel> pending;
    /**
     * Set by startPrefetch and cleared only when drainQueue finds the pending list empty.
     */
    public volatile boolean running;
    public final ImagePipeline pipeline;
    public final Handler handler;
    public final Set<String> requestedUris;

    public AvatarPrefetcher() {
        this.activeRequests = new AtomicInteger(0);
        this.pending = new LinkedList<>();
        this.pendingByUri = new LinkedHashMap<>();
        this.requestedUris = new LinkedHashSet<>();
        this.handler = new Handler(Looper.getMainLooper());
        this.pipeline = PreloadSingleton.getInstance().getImagePipeline();
    }

    public final void startPrefetch() {
        // Prevents a second drain chain: a call while running is true, or with nothing queued,
        // does nothing.
        if (!running && !pending.isEmpty()) {
            running = true;
            drainQueue();
        }
    }

    public final void enqueue(UrlModel urlModel) {
        String key = (urlModel != null) ? urlModel.getUri() : null;
        // Null models and null or empty uris are dropped. The same uri enqueued twice gets two
        // list entries, while the map keeps only the later model.
        if (key == null || key.length() == 0) return;
        if (requestedUris.contains(key)) return;
        pending.addLast(urlModel);
        pendingByUri.put(key, urlModel);
    }

    public final void drainQueue() {
        if (pending.isEmpty()) {
            running = false;
            return;
        }
        // At most 5 requests in flight; retry later otherwise
        if (activeRequests.get() >= 5) {
            handler.postDelayed(new ARunnableS2S0100000_1(this, 313), RetryDelayConfig.getDelay());
            return;
        }
        try {
            UrlModel urlModel = pending.removeFirst();
            // A null entry is skipped by recursing at once, without waiting for the delay.
            if (urlModel == null) {
                drainQueue();
                return;
            }
            String uri = urlModel.getUri();
            pendingByUri.remove(uri);
            prefetchImage(uri, urlModel);
        } catch (Exception ignored) {
        }
        // The next step is scheduled after the configured delay instead of draining the whole
        // queue at once, also after a failed step.
        handler.postDelayed(new ARunnableS2S0100000_1(this, 314), RetryDelayConfig.getDelay());
    }

    private void prefetchImage(String uri, UrlModel avatar) {
        // Changes the caller's model: urlList is replaced by CollectionReadUtils.take with a count
        // of 1 before any requests are built from it.
        avatar.urlList = CollectionReadUtils.take((Iterable) avatar.urlList, 1);
        // Decodes as RGB_565 into the cache named friends_fresco_cache, the same name
        // FriendsImageCacheChecker queries as its custom cache.
        ImagePipelineRequest[] requests = ImageLoader.buildRequestsFull(avatar, null, Priority.MEDIUM, null, Bitmap.Config.RGB_565, "friends_fresco_cache");
        // When no request is built, the method returns before activeRequests is incremented.
        if (requests.length == 0) return;
        ResultFuture<Void> future = pipeline.prefetch(requests[0], null, ImagePipeline.cacheKey(requests[0]));
        activeRequests.incrementAndGet();
        future.addListener(new ContactInviteCallback(this, uri), TaskExecutor.IMMEDIATE);
    }
}
