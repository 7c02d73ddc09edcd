package app.feed;

import java.io.File;

/** A cache file, the lock file guarding it (may be null) and the cipher it is stored with (may be null). */
public class CacheFileBase {
    public final File cacheFile;
    public final File lockFile;
    public final String fileCipher;

    public CacheFileBase(File cacheFile, File lockFile, String fileCipher) {
        this.cacheFile = cacheFile;
        this.lockFile = lockFile;
        this.fileCipher = fileCipher;
    }
}
