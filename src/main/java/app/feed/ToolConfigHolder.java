package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Inflates layouts ahead of time so a screen can take a ready view. Preloaded views wait per
 * layout id until inflate takes one or release drops them; with no config, or the cache off,
 * inflate always inflates on the spot.
 */
public final class ToolConfigHolder {
    public static ToolConfig config;
    public static Context context;
    public static final Map<Integer, ArrayDeque<View>> cache = new HashMap<>();
    public static ExecutorService inflaters;

    public static boolean caching() {
        return config != null && config.enabled && config.cacheEnabled;
    }

    public static synchronized ExecutorService inflaters() {
        if (inflaters == null) {
            inflaters = Executors.newFixedThreadPool(Math.max(1, config.threadCount));
        }
        return inflaters;
    }

    /** Inflates the layout in the background and keeps the view for the next inflate of it. */
    public static void preloadLayout(Context ctx, int layoutId) {
        if (!caching() || ctx == null) {
            return;
        }
        inflaters().execute(() -> {
            View view;
            try {
                view = LayoutInflater.from(ctx).inflate(layoutId, new FrameLayout(ctx), false);
            } catch (RuntimeException e) {
                return;
            }
            synchronized (cache) {
                ArrayDeque<View> views = cache.get(layoutId);
                if (views == null) {
                    views = new ArrayDeque<>();
                    cache.put(layoutId, views);
                }
                views.add(view);
            }
        });
    }

    public static void preload(Context ctx, int layoutId) {
        preloadLayout(ctx, layoutId);
    }

    /** Drops the views kept for the layout. */
    public static void release(int layoutId) {
        synchronized (cache) {
            cache.remove(layoutId);
        }
    }

    /** A kept view of the layout if there is one (added to the parent when asked), else a new one. */
    public static View inflate(Context ctx, int layoutId, ViewGroup parent, boolean attachToParent) {
        View view = null;
        if (caching()) {
            synchronized (cache) {
                ArrayDeque<View> views = cache.get(layoutId);
                if (views != null) {
                    view = views.poll();
                }
            }
        }
        if (view == null) {
            return LayoutInflater.from(ctx).inflate(layoutId, parent, attachToParent);
        }
        if (parent != null && attachToParent) {
            parent.addView(view);
        }
        return view;
    }

    public static View inflate(Context ctx, int layoutId) {
        return inflate(ctx, layoutId, null, false);
    }
}
