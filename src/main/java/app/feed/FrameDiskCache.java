/*
 * Stores and reads serialized video frames in a lazily opened DiskLruCache. Entries are keyed by
 * Md5Utils.md5 of the caller's key, and frames are converted to and from bytes through the
 * FrameSerializer. The size cap is fixed once at construction from free space. Empty or null keys
 * never touch the cache: lookups miss, loads return null and saves report false.
 */
package app.feed;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 帧磁盘缓存管理
 */
public final class FrameDiskCache<T> {

    public final String cacheName;
    public final long maxCacheSize;
    public final LazyFactoryValue diskCache$delegate;
    public FrameSerializer<T> serializer;

    public FrameDiskCache(String cacheName, FrameSerializer<T> serializer) {
        this.cacheName = cacheName;
        this.serializer = serializer;

        // 按可用空间分档确定缓存上限
        long availableSpace = PathFileUtils.availableBytes();
        long maxSize;
        // Tiers by free space. Above 50 MiB the cap is 50 MiB; above 25 MiB it is 25 MiB; above
        // 12.5 MiB it is 12.5 MiB; otherwise it is 10 MiB. Example: 30 MiB free gives a 25 MiB
        // cap.
        if (availableSpace > 52428800L) {
            maxSize = 52428800L;
        } else if (availableSpace > 26214400L) {
            maxSize = 26214400L;
        } else if (availableSpace > 13107200L) {
            maxSize = 13107200L;
        } else {
            maxSize = 10485760L;
        }
        this.maxCacheSize = maxSize;

        // The cache itself is created on the first getCache call, not here.
        this.diskCache$delegate = LazyFactory.lazy(new LazyInitializer(this, 144));
    }

    public final DiskLruCache getCache() {
        return (DiskLruCache) this.diskCache$delegate.getValue();
    }

    public final boolean hasFrame(String key) throws IOException {
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        String hashedKey = Md5Utils.md5(key);
        Snapshot snapshot = this.getCache().get(hashedKey);
        if (snapshot == null) {
            return false;
        }

        // The snapshot holds the entry open, so it is closed as soon as existence is confirmed.
        snapshot.close();
        return true;
    }

    public final void saveFrame(String key, VideoFrameData<T> frame, Function1<? super Boolean, Unit> callback) {
        if (TextUtils.isEmpty(key)) {
            callback.invoke(Boolean.FALSE);
            return;
        }

        Editor editor = null;
        try {
            String hashedKey = Md5Utils.md5(key);
            editor = this.getCache().edit(hashedKey);
            // When edit returns null, neither branch reports, so the callback is not invoked.
            if (editor != null) {
                OutputStream os = editor.newOutputStream();
                try {
                    this.serializer.writeFrame(os, frame);
                    os.flush();
                } finally {
                    os.close();
                }
                // editor is cleared right after commit so the catch block never aborts an entry
                // that was already committed.
                editor.commit();
                editor = null;
                // Success is reported before the flush, and a failing flush is ignored, so true
                // means committed.
                callback.invoke(Boolean.TRUE);
                try {
                    this.getCache().flush();
                } catch (Exception ignored) {
                }
            }
        } catch (Exception e) {
            // A write or commit failure aborts the open edit and reports false; abort errors are
            // swallowed.
            if (editor != null) {
                try {
                    editor.abort();
                } catch (Exception ignored) {
                }
            }
            callback.invoke(Boolean.FALSE);
        }
    }

    public final VideoFrameData<T> loadFrame(String key) {
        try {
            if (TextUtils.isEmpty(key)) {
                return null;
            }

            String hashedKey = Md5Utils.md5(key);
            Snapshot snapshot = this.getCache().get(hashedKey);
            if (snapshot == null) {
                return null;
            }

            try {
                // Reads only the entry's first stream; the stream is closed before the snapshot.
                InputStream is = snapshot.ins[0];
                VideoFrameData<T> result = this.serializer.readFrame(is);
                is.close();
                return result;
            } finally {
                snapshot.close();
            }
        } catch (IOException e) {
            // 不声明受检异常，原样向上抛出
            throw FrameDiskCache.<RuntimeException>rethrowUnchecked(e);
        }
    }

    /**
     * The cast to E is erased at run time, so the original Throwable is thrown as it is while the
     * compiler sees no checked exception. The RuntimeException return type only lets callers write
     * throw.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
