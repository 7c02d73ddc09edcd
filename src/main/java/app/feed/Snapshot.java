/*
 * Holds the input streams opened for one cache read; closing the snapshot closes each stream
 * through DiskLruCache.closeQuietly.
 */
package app.feed;

import java.io.Closeable;
import java.io.InputStream;

public final class Snapshot implements Closeable {
    public final InputStream[] ins;

    public Snapshot(InputStream[] streams, byte b) {
        this.ins = streams;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        for (InputStream inputStream : this.ins) {
            DiskLruCache.closeQuietly(inputStream);
        }
    }
}
