/*
 * Runs download workers on a shared executor and skips a request while a worker for the same key
 * is still unfinished.
 */
package app.feed;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

public final class DownloadDispatcher {

    /**
     * Values are weak, so an entry does not keep its worker alive; once the worker is collected,
     * the key counts as free again. DownloadTask.cancel looks workers up here.
     */
    public static final ConcurrentHashMap<String, WeakReference<DownloadWorker>> tasks = new ConcurrentHashMap<>();
    public static final ExecutorService executor = ThreadPools.getExecutor();

    public static void enqueue(DownloadInfo info) {
        ConcurrentHashMap<String, WeakReference<DownloadWorker>> map = tasks;
        WeakReference<DownloadWorker> weakReference = map.get(info.key);
        if (weakReference != null) {
            DownloadWorker worker = weakReference.get();
            // A worker that has not finished yet keeps running.
            if (worker != null && worker.getState() != DownloadState.ERROR && worker.getState() != DownloadState.CANCEL && worker.getState() != DownloadState.SUCCESS) {
                return;
            }
        }
        // Any earlier entry for the key is replaced. start runs on the executor, not on the
        // caller's thread.
        DownloadWorker worker = DownloadWorkerFactory.createWorker(info);
        map.put(info.key, new WeakReference<>(worker));
        executor.execute(() -> worker.start());
    }
}
