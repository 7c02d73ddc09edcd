package app.feed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A downloaded package file on disk, read (and positioned) through one handle that is opened on
 * first use and released by close().
 */
public class LocalPackage {
    private final File file;
    private RandomAccessFile handle;

    public LocalPackage(File file) {
        this.file = file;
    }

    public File getFile() {
        return this.file;
    }

    private RandomAccessFile open() throws IOException {
        if (this.handle == null) {
            this.handle = new RandomAccessFile(this.file, "rw");
        }
        return this.handle;
    }

    public void seek(long position) throws IOException {
        open().seek(position);
    }

    /** Returns the number of bytes read, or -1 at the end of the file. */
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return open().read(buffer, offset, length);
    }

    /** Writes what the open handle holds through to the disk, so the file can be read by path. */
    public void prepare() {
        if (this.handle == null) {
            return;
        }
        try {
            this.handle.getFD().sync();
        } catch (IOException ignored) {
        }
    }

    public void close() {
        if (this.handle == null) {
            return;
        }
        try {
            this.handle.close();
        } catch (IOException ignored) {
        }
        this.handle = null;
    }
}
