/*
 * One step of a one-second poll that runs on PollScheduler's main-thread handler. While the feed
 * is visible, it passes the current video item to every registered listener.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.HashMap;
import java.util.Iterator;

public final class FeedAwemePollTask implements Runnable {
    public static final FeedAwemePollTask INSTANCE = new FeedAwemePollTask();

    @Override // java.lang.Runnable
    public final void run() {
        // With no listeners, the step returns without posting itself again, so the loop stops
        // here.
        if (PollScheduler.listeners.isEmpty()) {
            return;
        }
        boolean z = PollScheduler.isFeedVisible;
        if (z) {
            Aweme aweme = AwemeHelper.getCurrentAweme();
            if (aweme != null) {
                HashMap<String, Boolean> hashMap = PollScheduler.shownAids;
                String str = aweme.aid;
                // An item whose aid is already a key in shownAids is not passed to the listeners.
                if (!hashMap.containsKey(str)) {
                    Iterator<FeedPollListener> it = PollScheduler.listeners.iterator();
                    while (it.hasNext()) {
                        FeedPollListener awemeListener3 = it.next();
                        awemeListener3.onAwemeSelected(aweme);
                    }
                }
            }
        }
        // Posts itself again, so the check repeats about once a second.
        PollScheduler.handler.postDelayed(PollScheduler.pollRunnable, 1000L);
    }
}
