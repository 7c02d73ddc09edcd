// Stand-in for the outside Gecko library: an exclusive lock on a file shared between processes.
// L(path, pid) waits for the lock; L() releases it.
package com.bytedance.geckox.utils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;

public class FileLock {
    private final RandomAccessFile file;
    private final java.nio.channels.FileLock lock;

    private FileLock(RandomAccessFile file, java.nio.channels.FileLock lock) {
        this.file = file;
        this.lock = lock;
    }

    public static FileLock L(String path, int pid) {
        try {
            File f = new File(path);
            File parent = f.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            RandomAccessFile raf = new RandomAccessFile(f, "rw");
            FileChannel channel = raf.getChannel();
            return new FileLock(raf, channel.lock());
        } catch (IOException e) {
            throw new RuntimeException("lock failed: " + path + ", pid " + pid, e);
        }
    }

    public void L() {
        try {
            lock.release();
        } catch (IOException e) {
            // the lock goes with the file below
        }
        try {
            file.close();
        } catch (IOException e) {
            // nothing left to release
        }
    }
}
