package app.feed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs the offline resource downloads, at most two at a time; the others wait in order. Idle
 * threads end after 60 seconds.
 */
public final class DownloadExecutor extends ThreadPoolExecutor {
    public DownloadExecutor() {
        super(2, 2, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),
                runnable -> new Thread(runnable, "offline-download"));
        allowCoreThreadTimeOut(true);
    }
}
