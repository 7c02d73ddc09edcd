package app.feed;

/** Runs view prefetch tasks while the view preloader keeps views. */
public final class ViewPrefetcher {
    private ViewPrefetcher() {
    }

    public static void prefetch(Runnable task) {
        if (ToolConfigHolder.caching()) {
            task.run();
        }
    }
}
