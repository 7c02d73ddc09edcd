package app.feed;

public final class TimeoutTask2 implements Runnable {
    public static final TimeoutTask2 INSTANCE = new TimeoutTask2();
    @Override
    public final void run() {
        // Cancels only while a download is running and stage is 0; at any other time the timeout
        // does nothing.
        if (MusicReplaceManager.getViewModel().isDownloading && MusicReplaceManager.getViewModel().stage == 0) {
            MusicReplaceManager.cancelDownload(MusicReplaceManager.currentUrl, MusicReplaceManager.currentTask);
        }
    }
}
