/*
 * View model that prebuilds album media views on a background thread pool and hands out recycled
 * FrameLayouts. preloadViews creates the pool on first use and queues the tasks, and obtainView
 * reuses a recycled view or builds a new one. releaseExecutor, which onCleared also runs, stops
 * the pool and empties the recycled list.
 */
package app.feed;

import Y.ARunnableS0S0201000_1;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

public final class AlbumMediaViewFactory
extends ViewModelBase {
    public ThreadPoolExecutor executor;
    public final LazyValue viewCount = LazyFactory.create(SharedLambdas.getInstance(309));
    public final LazyValue corePoolSize = LazyFactory.create(new LazyInitializer(this, 236));
    public final LazyValue maxPoolSize = LazyFactory.create(new LazyInitializer(this, 237));
    public final String tag;
    public final List<FrameLayout> recycledViews;

    public AlbumMediaViewFactory() {
        this.tag = "AlbumMediaViewFactory";
        // The synchronized wrapper locks each single call, such as isEmpty, remove or clear.
        this.recycledViews = Collections.synchronizedList(new ArrayList<FrameLayout>());
    }

    public final int getViewCount() {
        return ((Number) this.viewCount.getValue()).intValue();
    }

    public final void preloadViews(Context context) {
        if (this.executor == null) {
            // With an unbounded queue the pool only grows to its core size; extra tasks wait in
            // the queue.
            this.executor = new ThreadPoolExecutor(((Number) this.corePoolSize.getValue()).intValue(), ((Number) this.maxPoolSize.getValue()).intValue(), 0L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        }
        // IntRange(0, 50) includes both ends, so 51 tasks are queued, each given its index n.
        Iterator iterator = new IntRange(0, 50).iterator();
        while (iterator.hasNext()) {
            int n = ((IntIterator) iterator).nextInt();
            this.executor.execute(new ARunnableS0S0201000_1(n, this, context, 1));
        }
    }

    public final View obtainView(Context context) {
        if (this.recycledViews.isEmpty()) {
            return MediaTabViewFactory.create(context);
        }
        // Takes the last element and removes it, so views are reused last in, first out.
        FrameLayout layout = CollectionReadUtils.last(this.recycledViews);
        this.recycledViews.remove(layout);
        return layout;
    }

    public final void releaseExecutor() {
        try {
            ThreadPoolExecutor threadPoolExecutor = this.executor;
            if (threadPoolExecutor != null && !threadPoolExecutor.isShutdown()) {
                ThreadPoolExecutor current = this.executor;
                if (current != null) {
                    // shutdownNow interrupts running tasks and drops queued ones.
                    current.shutdownNow();
                }
            }
            // A null field makes the next preloadViews call build a fresh pool.
            this.executor = null;
        }
        catch (Exception exception) {
            CreativeToolLog.error("AlbumMediaViewFactory, clear failed, e: " + Log.getStackTraceString(exception));
        }
        // This sits outside the try, so the views are dropped even when shutdown throws.
        this.recycledViews.clear();
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        this.releaseExecutor();
    }
}
