package app.feed;

import android.content.Context;

/**
 * The collection MonitorReporter.collectAsync queues on its single reporting thread. The file-IO
 * collection it would start belongs to the native preload library, which is absent here (see
 * StartFdioTask), so there is nothing to collect and the run ends at once.
 */
public final class CollectAsyncTask implements Runnable {
    public final Context context;

    public CollectAsyncTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
    }
}
