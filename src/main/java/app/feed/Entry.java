/*
 * Holds one cache key with a single stored length and the editor currently writing it. It also
 * builds the entry's file names inside the cache directory: clean "key.0" and temporary dirty
 * "key.0.tmp".
 */
package app.feed;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public final class Entry {
    public boolean readable;
    public Editor currentEditor;
    public long sequenceNumber;
    public DiskLruCache cache;
    public final String key;
    public final long[] lengths;

    public Entry(DiskLruCache cache, String key, byte b) {
        this.cache = cache;
        this.key = key;
        this.lengths = new long[1];
    }

    public final String lengthsString() {
        // The result has a leading space, so a length of 42 gives " 42".
        StringBuilder sb = new StringBuilder(" ");
        sb.append(this.lengths[0]);
        return sb.toString();
    }

    public final void setLengths(String[] values) throws IOException {
        // Exactly one value is accepted; any other count, or a value Long.parseLong rejects, ends
        // in an IOException from invalidLengths.
        if (values.length == 1) {
            try {
                int length = values.length;
                for (int i = 0; i < length; i++) {
                    this.lengths[i] = Long.parseLong(values[i]);
                }
            } catch (NumberFormatException e) {
                throw invalidLengths(values);
            }
        } else {
            throw invalidLengths(values);
        }
    }

    // Always throws; the return type lets callers write "throw invalidLengths(...)".
    public static IOException invalidLengths(String[] values) throws IOException {
        Arrays.toString(values);
        throw new IOException("");
    }

    public final File getCleanFile() {
        return new File(this.cache.directory, this.key + ".0");
    }

    public final File getDirtyFile() {
        return new File(this.cache.directory, this.key + ".0.tmp");
    }
}
