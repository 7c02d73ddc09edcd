package app.lambda;

import app.feed.AdStayTracker;
import app.feed.FeedInitialFetcher;
import app.feed.Lego;
import app.feed.LegoTask;
import app.feed.SettableTask;

/**
 * Runnables of the start-up stages, chosen by index. 189 (background stage) and 190 (boot-finish
 * stage) run the captured Lego task with the application context; 169 restarts the captured ad
 * tracker's stay time as its web panel is shown; 170 settles the captured task with the new
 * user's initial feed.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class TaskRunnable implements Runnable {
    public final Object captured;
    public final int index;

    public TaskRunnable(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 189:
            case 190:
                ((LegoTask) captured).run(Lego.appContext);
                return;
            case 169:
                AdStayTracker.markResumeTime((AdStayTracker) captured);
                return;
            case 170:
                // FeedPreloadManager, new-user exposure ("instead of FeedPreloadCallable"): the
                // captured task is settled with the new user's initial feed (FeedInitialFetcher,
                // "FeedInitialNewUser"), which answers null or the fallback feed on failure.
                ((SettableTask) captured).setResult(FeedInitialFetcher.fetchInitialFeed());
                return;
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
