package app.feed;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The crash uploader's shared state: whether the first upload pass is done (ready), reports waiting
 * for it, the records of uploaded reports, and listeners to uploads.
 */
public final class UploadQueue {
    public static volatile boolean ready;
    public static final ConcurrentLinkedQueue<Object> queue = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<UploadRecord> records = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<UploadQueue> listeners = new ConcurrentLinkedQueue<>();

    private UploadQueue() {
    }
}
