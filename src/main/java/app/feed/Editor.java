/*
 * Represents one write session on a cache entry. newOutputStream opens the entry's dirty file
 * behind a stream that records write failures in hasErrors. commit or abort then ends the session
 * through the cache's completeEdit.
 */
package app.feed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class Editor {
    public boolean hasErrors;
    public DiskLruCache cache;
    public final Entry entry;

    public Editor(DiskLruCache cache, Entry entry, byte b) {
        this.cache = cache;
        this.entry = entry;
    }

    public final OutputStream newOutputStream() throws FileNotFoundException {
        FaultHidingOutputStream faultHidingOutputStream;
        synchronized (this.cache) {
            // Only the editor currently registered on the entry may open a stream; any other
            // editor gets an IllegalStateException.
            if (this.entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            File dirtyFile = this.entry.getDirtyFile();
            FileOutputStream fileOutputStream = new FileOutputStream(dirtyFile);
            faultHidingOutputStream = new FaultHidingOutputStream(this, fileOutputStream, (byte) 0);
        }
        return faultHidingOutputStream;
    }

    public final void commit() throws IOException {
        // A session with a failed write reports failure to completeEdit and also removes the
        // entry's key from the cache.
        if (this.hasErrors) {
            this.cache.completeEdit(this, false);
            this.cache.remove(this.entry.key);
        } else {
            this.cache.completeEdit(this, true);
        }
    }

    public final void abort() throws IOException {
        this.cache.completeEdit(this, false);
    }
}
