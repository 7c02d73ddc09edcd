package app.feed;

/**
 * The thread an UploadSession sends its file on (UploadSession.worker). Pausing the uploader
 * interrupts it; closing the uploader releases it, which stops it for good.
 */
public class UploadWorker extends Thread {
    public void release() {
        interrupt();
    }
}
