package app.feed;

import android.os.MessageQueue;

import com.ss.android.ugc.aweme.HomePageServiceImpl;

public final class IdleTaskHandler implements MessageQueue.IdleHandler {
    public ImageEditFragment idleTask;

    public IdleTaskHandler(ImageEditFragment idleTask) {
        this.idleTask = idleTask;
    }

    @Override
    public final boolean queueIdle() {
        HomePageServiceImpl.getHomePageService(false).handleIdle(HomePageManager.get$arr$(9), this.idleTask);
        // Returning false removes this handler from the queue after its first idle run.
        return false;
    }
}
