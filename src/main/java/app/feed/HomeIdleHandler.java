/*
 * One-shot idle task. When the message queue runs dry, it asks the home page service for a
 * marketplace integer, passing a cached callback and the edit fragment to receive it.
 */
package app.feed;

import android.os.MessageQueue;

import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.IHomePageService;

import kotlin.jvm.functions.Function2;

public final class HomeIdleHandler implements MessageQueue.IdleHandler {

    public VideoEditFragment callback;

    public HomeIdleHandler(VideoEditFragment callback) {
        this.callback = callback;
    }

    @Override
    public final boolean queueIdle() {
        IHomePageService svc = HomePageServiceImpl.getHomePageService(false);
        svc.queryMarketplaceIntString((Function2) CallbackFactory.getCached(6), callback);
        // Returning false tells the queue to drop this handler after a single run.
        return false;
    }
}
