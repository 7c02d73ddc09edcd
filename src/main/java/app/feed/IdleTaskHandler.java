package app.feed;

import android.os.MessageQueue;

import com.ss.android.ugc.aweme.HomePageServiceImpl;

import kotlin.jvm.functions.Function2;

public final class IdleTaskHandler implements MessageQueue.IdleHandler {
    public ImageEditFragment idleTask;

    public IdleTaskHandler(ImageEditFragment idleTask) {
        this.idleTask = idleTask;
    }

    @Override
    public final boolean queueIdle() {
        // As HomeIdleHandler does for the video editor: CallbackFactory 9 is the first-commit copy
        // of its callback 6 (the marketplace currency symbol), here scoped by the image editor.
        HomePageServiceImpl.getHomePageService(false).queryMarketplaceIntString((Function2) CallbackFactory.getCached(9), this.idleTask);
        // Returning false removes this handler from the queue after its first idle run.
        return false;
    }
}
