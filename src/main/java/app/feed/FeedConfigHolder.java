/*
 * Keeps one process-wide FeedConfig that any caller can read or swap, and starts config loading on
 * TaskExecutor.
 */
package app.feed;

import Y.ACallableS0S1200000_1;

import android.content.Context;

public final class FeedConfigHolder {
    public static FeedConfig config = new FeedConfig();

    public static void reset() {
        config = new FeedConfig();
    }

    public static void loadConfig(Context context, AbsFeedFragment fragment, String feedType) {
        // The fragment, context and caller's tag string are handed to the task unchanged.
        ACallableS0S1200000_1 task = new ACallableS0S1200000_1(fragment, context, feedType, 9);
        TaskExecutor.execute(task);
    }
}
