package app.feed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public final class RunnableCache {
    public static DiskLruCache cacheStore;

    public static File getCacheDir(Context context) {
        if (CacheDirHolder.cacheDir != null && CacheDirHolder.reuseCacheDir) {
            return CacheDirHolder.cacheDir;
        } else {
            CacheDirHolder.cacheDir = context.getExternalCacheDir();
            return CacheDirHolder.cacheDir;
        }
    }

    public static Runnable readRunnable(String src) {
        if (cacheStore == null) {
            return null;
        } else {
            ObjectInputStream stream = null;
            Runnable rt;

            try {
                InputStream raw = cacheStore.get(src).ins[0];
                stream = new ObjectInputStream(raw);
                rt = (Runnable) stream.readObject();
            } catch (Exception e) {
                e.printStackTrace();
                StreamCloser.close(stream);
                return null;
            } catch (Throwable t) {
                StreamCloser.close(stream);
                throw t;
            }

            try {
                stream.close();
            } catch (IOException ignored) {
            }
            return rt;
        }
    }
}
