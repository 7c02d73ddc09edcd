/*
 * Rewrites the whole cache file from the current host-health map. Opening the FileOutputStream
 * truncates the file, writeEntries writes the block, and the new length goes into stats. When
 * TtnetConfig is not loaded, writeEntries writes nothing, so the file ends up empty. If
 * getCacheFile returns null, nothing happens.
 */
package app.feed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class SaveCacheTask extends TimedTask {
    public QuicConfigCache cache;

    public SaveCacheTask(QuicConfigCache quicConfigCache) {
        this.cache = quicConfigCache;
    }

    @Override
    public final void run() {
        QuicConfigCache quicConfigCache = this.cache;
        File cacheFile = quicConfigCache.getCacheFile();
        if (cacheFile != null) {
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(cacheFile);
                QuicConfigCache.writeEntries(fileOutputStream);
                fileOutputStream.flush();
                quicConfigCache.stats.fileSize.set(cacheFile.length());
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Throwable t) {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
