package app.feed;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A size-capped cache of one file per key in a directory. Values are written through an Editor
 * to "key.0.tmp" and become readable as "key.0" on commit; when the total size passes maxSize the
 * least recently used entries are removed. Opening a directory picks up the values already in it,
 * oldest first.
 */
public final class DiskLruCache {
    public final File directory;
    public final int appVersion;
    public final long maxSize;
    public long size;
    public long nextSequenceNumber;
    public final LinkedHashMap<String, Entry> lruEntries = new LinkedHashMap<>(0, 0.75f, true);

    private DiskLruCache(File directory, int appVersion, long maxSize) {
        this.directory = directory;
        this.appVersion = appVersion;
        this.maxSize = maxSize;
    }

    public static DiskLruCache open(File directory, int appVersion, long maxSize) throws IOException {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        DiskLruCache cache = new DiskLruCache(directory, appVersion, maxSize);
        File[] files = directory.listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
            for (File file : files) {
                String name = file.getName();
                if (name.endsWith(".0.tmp")) {
                    file.delete();
                } else if (name.endsWith(".0")) {
                    Entry entry = new Entry(cache, name.substring(0, name.length() - 2), (byte) 0);
                    entry.readable = true;
                    entry.lengths[0] = file.length();
                    cache.size += entry.lengths[0];
                    cache.lruEntries.put(entry.key, entry);
                }
            }
        }
        cache.trimToSize();
        return cache;
    }

    /** The value of key, or null when there is none readable. */
    public synchronized Snapshot get(String key) {
        Entry entry = lruEntries.get(key);
        if (entry == null || !entry.readable) {
            return null;
        }
        try {
            return new Snapshot(new InputStream[]{new FileInputStream(entry.getCleanFile())}, (byte) 0);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /** An editor for key, or null while another edit of it is in progress. */
    public synchronized Editor edit(String key) {
        Entry entry = lruEntries.get(key);
        if (entry == null) {
            entry = new Entry(this, key, (byte) 0);
            lruEntries.put(key, entry);
        } else if (entry.currentEditor != null) {
            return null;
        }
        Editor editor = new Editor(this, entry, (byte) 0);
        entry.currentEditor = editor;
        return editor;
    }

    public synchronized void completeEdit(Editor editor, boolean success) throws IOException {
        Entry entry = editor.entry;
        if (entry.currentEditor != editor) {
            throw new IllegalStateException();
        }
        File dirty = entry.getDirtyFile();
        if (success && dirty.exists()) {
            File clean = entry.getCleanFile();
            clean.delete();
            if (!dirty.renameTo(clean)) {
                throw new IOException("cannot commit " + entry.key);
            }
            size += clean.length() - entry.lengths[0];
            entry.lengths[0] = clean.length();
            entry.readable = true;
            entry.sequenceNumber = nextSequenceNumber++;
        } else {
            dirty.delete();
        }
        entry.currentEditor = null;
        if (!entry.readable) {
            lruEntries.remove(entry.key);
        }
        trimToSize();
    }

    /** Drops key's value; false when there is none or it is being edited. */
    public synchronized boolean remove(String key) {
        Entry entry = lruEntries.get(key);
        if (entry == null || entry.currentEditor != null) {
            return false;
        }
        entry.getCleanFile().delete();
        size -= entry.lengths[0];
        entry.lengths[0] = 0;
        lruEntries.remove(key);
        return true;
    }

    private void trimToSize() {
        Iterator<Map.Entry<String, Entry>> it = lruEntries.entrySet().iterator();
        List<String> evicted = new ArrayList<>();
        long remaining = size;
        while (remaining > maxSize && it.hasNext()) {
            Entry entry = it.next().getValue();
            if (entry.currentEditor == null) {
                evicted.add(entry.key);
                remaining -= entry.lengths[0];
            }
        }
        for (String key : evicted) {
            remove(key);
        }
    }

    /** Values go straight to their own files on commit, so nothing is left buffered. */
    public synchronized void flush() {
    }

    /** Deletes every file of the cache, directory included, and forgets all entries. */
    public synchronized void delete() {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        directory.delete();
        lruEntries.clear();
        size = 0;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception ignored) {
            }
        }
    }
}
