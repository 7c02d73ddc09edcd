package app.feed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The creation tool's pages preloaded by name (ToolPageRegistry's lists name their layouts): a
 * page is the layout of that name, inflated ahead of time for an activity so the screen that
 * shows it finds it ready. CreationActivity recycles the pages opened for it when it goes away.
 */
public final class PageFactory {
    /** Pages opened so far, by name. */
    private static final Map<String, Page> opened = new ConcurrentHashMap<>();

    private PageFactory() {
    }

    /** The page of the layout with this name, or null when the app has no such layout. */
    public static Page create(String name) {
        Context context = AppEnvironmentHolder.application;
        if (context == null || name == null) {
            return null;
        }
        int layoutId = context.getResources().getIdentifier(name, "layout", context.getPackageName());
        return layoutId == 0 ? null : new Page(name, layoutId);
    }

    /** The page opened under this name, or null when none is. */
    public static Page getPage(String name) {
        return name == null ? null : opened.get(name);
    }

    /**
     * One preloaded page: view is the container made for the activity it was opened for and
     * views[0] the layout inflated into it (null until the background inflation is done).
     */
    public static final class Page {
        public final String name;
        public final int layoutId;
        public FrameLayout view;
        public final View[] views = new View[1];

        public Page(String name, int layoutId) {
            this.name = name;
            this.layoutId = layoutId;
        }

        /** Inflates the layout for the activity on the preload threads and registers the page. */
        public void open(Activity activity) {
            FrameLayout container = new FrameLayout(activity);
            this.view = container;
            opened.put(name, this);
            Runnable inflate = () -> {
                try {
                    views[0] = LayoutInflater.from(activity).inflate(layoutId, container, false);
                } catch (RuntimeException ignored) {
                    // A layout that cannot be inflated off the main thread is simply not preloaded.
                }
            };
            if (ToolConfigHolder.config != null) {
                ToolConfigHolder.inflaters().execute(inflate);
            } else {
                inflate.run();
            }
        }
    }
}
