package app.feed;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Hybrid views kept after their page closed, per reuse key (scope) and url, so the next page of
 * the same url takes the view instead of making a new one.
 */
public final class ReuseCache {
    private static final Map<String, Map<String, Object>> scopes = new LinkedHashMap<>();

    private ReuseCache() {
    }

    /** Keeps the view; false when the scope already keeps a view for the url. */
    public static synchronized boolean put(String url, String scope, PreloadableView<?, ?> view) {
        Map<String, Object> views = scopes.get(scope);
        if (views == null) {
            views = new LinkedHashMap<>();
            scopes.put(scope, views);
        }
        if (views.containsKey(url)) {
            return false;
        }
        views.put(url, view);
        return true;
    }

    /**
     * Takes out the view kept for the url, moved onto the asking page's context; null when none is
     * kept. schema, the asking page's own url, is not part of the lookup.
     */
    public static synchronized Object get(Context context, String schema, String url) {
        for (Map<String, Object> views : scopes.values()) {
            Object view = views.remove(url);
            if (view != null) {
                View containerView = view instanceof HybridContainer ? ((HybridContainer) view).getContainerView()
                        : view instanceof View ? (View) view : null;
                if (containerView != null && containerView.getContext() instanceof MutableContextWrapper) {
                    ((MutableContextWrapper) containerView.getContext()).setBaseContext(context);
                }
                return view;
            }
        }
        return null;
    }

    /** Drops and releases every view kept under the scope. */
    public static synchronized void clearScope(String scope) {
        Map<String, Object> views = scopes.remove(scope);
        if (views == null) {
            return;
        }
        for (Object view : views.values()) {
            if (view instanceof HybridContainer) {
                ((HybridContainer) view).release();
            }
        }
    }
}
