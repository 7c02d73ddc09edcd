package app.feed;

import java.util.concurrent.ThreadFactory;

/** Makes the single thread of IoExecutor. */
public final class IoThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "IoExecutor");
    }
}
