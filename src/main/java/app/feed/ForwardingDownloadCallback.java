/*
 * Download listener that forwards each event to an optional delegate. On a terminal event it also
 * completes the waiting ResultHolder with a DownloadResult and removes its key from
 * DownloadStarter's task map. Errors complete with status -1 and an error-code message, success
 * with 0 and cancel with -2. These are the codes the task continuations switch on.
 */
package app.feed;

public final class ForwardingDownloadCallback implements DownloadLifecycleListener {
    public DownloadLifecycleListener delegate;
    public ResultHolder taskMap;
    public String key;

    public ForwardingDownloadCallback(DownloadLifecycleListener delegate, ResultHolder taskMap, String key) {
       super();
        this.delegate = delegate;
        this.taskMap = taskMap;
        this.key = key;
    }

    @Override
    public final void onStart() {
        System.currentTimeMillis();
        DownloadLifecycleListener downloadListener = delegate;
        if (downloadListener != null) {
            downloadListener.onStart();
        }
    }

    @Override
    public final void onProgress(int p0, int p1) {
        DownloadLifecycleListener downloadListener = delegate;
        if (downloadListener != null) {
            downloadListener.onProgress(p0, p1);
        }
    }

    @Override
    public final void onError(int p0, Throwable p1) {
        DownloadLifecycleListener downloadListener = delegate;
        if (downloadListener != null) {
            downloadListener.onError(p0, p1);
        }
        // The delegate is notified before the holder completes. For example, error code 404
        // becomes status -1 with the message "errorCode : 404".
        ResultHolder resultHolder = taskMap;
        StringBuilder sb = new StringBuilder();
        sb.append("errorCode : ");
        sb.append(p0);
        resultHolder.setResult(new DownloadResult(-1, sb.toString()));
        DownloadStarter.tasks.remove(key);
    }

    @Override
    public final void onSuccess(String p0) {
        DownloadLifecycleListener downloadListener = delegate;
        if (downloadListener != null) {
            downloadListener.onSuccess(p0);
        }
        taskMap.setResult(new DownloadResult(0, 2));
        // Success, error and cancel each remove the key after setting the result, so the map entry
        // lives only until the download ends.
        DownloadStarter.tasks.remove(key);
    }

    @Override
    public final void onCancel() {
        DownloadLifecycleListener downloadListener = delegate;
        if (downloadListener != null) {
            downloadListener.onCancel();
        }
        taskMap.setResult(new DownloadResult(-2, 2));
        DownloadStarter.tasks.remove(key);
    }
}
