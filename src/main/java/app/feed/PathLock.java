package app.feed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * An exclusive lock on a lock file, held across threads of this process (by path) and across
 * processes (by a file lock). lock blocks until it is held; release gives it back.
 */
public final class PathLock {
    private static final ConcurrentHashMap<String, ReentrantLock> LOCKS = new ConcurrentHashMap<>();

    private final ReentrantLock threadLock;
    private final RandomAccessFile file;
    private final FileLock fileLock;

    private PathLock(ReentrantLock threadLock, RandomAccessFile file, FileLock fileLock) {
        this.threadLock = threadLock;
        this.file = file;
        this.fileLock = fileLock;
    }

    public static PathLock lock(String path) {
        ReentrantLock threadLock = LOCKS.computeIfAbsent(path, p -> new ReentrantLock());
        threadLock.lock();
        try {
            File f = new File(path);
            File parent = f.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            RandomAccessFile raf = new RandomAccessFile(f, "rw");
            FileChannel channel = raf.getChannel();
            return new PathLock(threadLock, raf, channel.lock());
        } catch (IOException e) {
            threadLock.unlock();
            throw new RuntimeException("lock failed: " + path, e);
        }
    }

    public void release() {
        try {
            fileLock.release();
            file.close();
        } catch (IOException ignored) {
            // The file lock goes with the closed channel anyway.
        } finally {
            threadLock.unlock();
        }
    }
}
