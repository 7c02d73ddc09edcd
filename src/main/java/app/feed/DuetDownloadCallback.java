package app.feed;

/**
 * The loader callback of a duet video fetched from its cached play URL into the duet file: a
 * success settles the duet item task with status 0, a failure faults it, as the local-copy path
 * (LocalDuetVideoCallback) does. Both outcomes are logged with the time taken.
 */
public final class DuetDownloadCallback implements MediaCacheDownloadRequest.Callback {
    public final long startTime;
    public final String url;
    public final String path;
    public final ResultHolder itemTask;

    public DuetDownloadCallback(long startTime, String url, String path, ResultHolder itemTask) {
        this.startTime = startTime;
        this.url = url;
        this.path = path;
        this.itemTask = itemTask;
    }

    @Override
    public void onResult(int code) {
        long duration = System.currentTimeMillis() - startTime;
        if (code == 0) {
            CreativeToolLog.debug("CreativeToolImpl", "duet download success, cost " + duration + " ms, path " + path);
            itemTask.setResult(new DownloadResult(0, 2));
        } else {
            CreativeToolLog.debug("CreativeToolImpl", "duet download failed, code " + code + ", cost " + duration + " ms, url " + url);
            itemTask.setError(new Exception("duet download failed: " + code));
        }
    }
}
