package app.feed;

import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.util.LinkedList;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The cache file a recording is written into and sliced out of for upload: the produce, consume,
 * read and close tasks share its file, its slices and its locks. dataLock guards the readers'
 * states; lock wakes the consumer when new data is written.
 */
public class SliceStore {
    private static final String TAG = "SliceStore";

    /** Told once the store is closed and its file deleted. */
    public interface CloseCallback {
        void notifyClosed();
    }

    public final File cacheFile;
    public final RandomAccessFile randomAccessFile;
    public final CloseCallback closeCallback;
    public final LinkedList<SliceRecord> slices = new LinkedList<>();
    public final ReentrantLock dataLock = new ReentrantLock();
    public final Condition dataCondition = dataLock.newCondition();
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition lockCondition = lock.newCondition();
    /** Size of the mp4 header at the file's start; 0 until the first write. */
    public volatile int mp4HeaderSize;
    /** Set once the writer has written everything. */
    public volatile boolean finished;
    /** Negative once the store has failed. */
    public volatile int state;

    public SliceStore(File cacheFile, CloseCallback closeCallback) throws FileNotFoundException {
        this.cacheFile = cacheFile;
        this.randomAccessFile = new RandomAccessFile(cacheFile, "rw");
        this.closeCallback = closeCallback;
    }

    public int getState() {
        return state;
    }

    /** Logs a message formatted with args; important messages at info level, the rest at debug. */
    public void log(boolean important, String format, Object... args) {
        String message = args.length == 0 ? format : String.format(format, args);
        if (important) {
            Log.i(TAG, message);
        } else {
            Log.d(TAG, message);
        }
    }
}
