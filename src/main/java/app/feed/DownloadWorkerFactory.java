package app.feed;

public final class DownloadWorkerFactory {

    /**
     * Every worker created here is a DownloadWorker2 built from the info.
     */
    public static DownloadWorker createWorker(DownloadInfo info) {
        return new DownloadWorker2(info);
    }

}
