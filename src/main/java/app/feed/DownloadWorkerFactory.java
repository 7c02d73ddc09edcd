package app.feed;

public final class DownloadWorkerFactory {

    /**
     * Every worker created here is a StreamingDownloadWorker built from the info.
     */
    public static DownloadWorker createWorker(DownloadInfo info) {
        return new StreamingDownloadWorker(info);
    }

}
